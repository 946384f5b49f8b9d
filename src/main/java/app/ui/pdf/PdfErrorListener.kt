package app.ui.pdf

import java.io.IOException

/** What PdfController reports to its screen: a failed download, an unreadable file, a document it cannot show. */
interface PdfErrorListener {
    fun onError(exception: Exception)
    fun onIOError(exception: IOException)
    fun onLoadError(exception: Exception)
}
