/*
 * Stand-in for the PDF viewer library's view contract (the library is not served here): the members that
 * PdfController calls on its viewer, which app.pdfview.PdfView implements.
 */
package pdfapi

import java.io.File
import java.io.IOException

interface PdfViewContract {
    fun setOnPageChangedListener(listener: OnPageChangedListener?)

    fun setMaxZoom(maxZoom: Float)

    fun setZoomEnabled(enabled: Boolean)

    fun setQuality(quality: Int)

    @Throws(IOException::class)
    fun setup(file: File)
}
