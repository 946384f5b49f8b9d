/*
 * Inflates item_pdf_page2 rows into PdfPageViewHolder, passing in the renderer and page size from
 * setRenderer, and binds each holder to its adapter position.
 */
package app.pdf.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import pdfviewer.R

class PdfPageAdapter(
    private val context: Context,
) : PdfAdapterBase() {

    fun bindPage(holder: PdfPageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PdfPageViewHolder {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(context)
            .inflate(
                R.layout.item_pdf_page2,
                parent,
                false
            )

        return PdfPageViewHolder(
            view = itemView,
            pdfRenderer = mPdfRenderer,
            pageSize = pageSize,
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PdfPageViewHolder.
     */
    override fun onBindViewHolder(
        holder: BasePdfPageViewHolder,
        position: Int
    ) = bindPage(
        holder = holder as PdfPageViewHolder,
        position = position,
    )

}
