package app.ui.pdf

import java.io.File

/** UrlLoader's answer: the downloaded document's file, or why it could not be had. */
interface PdfLoadCallback {
    fun onFileReady(file: File)
    fun onError(e: Exception)
}
