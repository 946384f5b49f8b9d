/* Stand-in for the PDF viewer library's render listener (not served): a page holder that PdfRenderer draws into. */
package pdfrenderer

import android.graphics.Bitmap

interface PageRenderListener {
    fun onPageRendered(bitmap: Bitmap?, index: Int)

    fun isPageBound(index: Int): Boolean
}
