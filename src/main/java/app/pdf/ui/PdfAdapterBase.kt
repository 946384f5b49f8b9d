/*
 * Base adapter that holds the shared renderer, page count and page size. setRenderer must run
 * before any holder is created, since mPdfRenderer is lateinit. Until then the count is 0 and the
 * list stays empty.
 */
package app.pdf.ui

import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import pdfrenderer.PdfRenderer

abstract class PdfAdapterBase
    : RecyclerView.Adapter<BasePdfPageViewHolder>()
{

    var pageSize: Size? = null
        private set

    private var pageCount = 0

    lateinit var mPdfRenderer: PdfRenderer

    final override fun getItemCount() = pageCount

    fun setRenderer(
        pdfRenderer: PdfRenderer,
        width: Int,
    ) {
        mPdfRenderer = pdfRenderer

        pageCount = pdfRenderer.getPageCount()

        // Page size is worked out for the given width.
        pageSize = pdfRenderer.getPageSize(width)
    }

}
