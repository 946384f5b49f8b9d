/*
 * Shows a PDF page in the row's ImageView. The launcher background drawable is the placeholder,
 * then the rendered bitmap replaces it. The view is sized to the adapter's page size when one is
 * known.
 */
package app.pdf.ui

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.widget.ImageView
import pdfrenderer.PdfRenderer
import pdfviewer.R

class PdfPageViewHolder(
    view: View,
    pdfRenderer: PdfRenderer,
    pageSize: Size?,
) : BasePdfPageViewHolder(
    view = view,
    renderer = pdfRenderer,
    pageSize = pageSize,
) {

    private val imageView = itemView
        .findViewById<ImageView>(R.id.image)!!

    override fun showBitmap(
        bitmap: Bitmap,
        index: Int
    ) = imageView.setImageBitmap(bitmap)

    override fun updateSize() {
        // A null size keeps the width and height from the inflated layout. The params are changed
        // in place after requestRender.
        pageSize?.let {
            imageView.layoutParams.width = it.width
            imageView.layoutParams.height = it.height
        }
    }

    override fun showPlaceholder() {
        imageView.setImageDrawable(
            imageView
                .context
                .getDrawable(R.drawable.ic_launcher_background)
        )
    }

    override fun requestRender(index: Int) {
        // Passes boundPage rather than index; bind gives both the same value.
        renderer.renderPage(this, boundPage)
    }
}
