/*
 * A RecyclerView row that shows one PDF page rendered in the background. bind records the page
 * index, shows a placeholder, then has the subclass request a render and set the size. The
 * renderer calls back through onPageRendered. The bitmap is cached and posted to the UI thread
 * only if the holder still shows that index.
 */
package app.pdf.ui

import android.app.Activity
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pdfrenderer.PageRenderListener
import pdfrenderer.PdfRenderer

abstract class BasePdfPageViewHolder(
    view: View,
    val renderer: PdfRenderer,
    val pageSize: Size?,
): RecyclerView.ViewHolder(view), PageRenderListener {

    /**
     * Set to -1 before the first bind, so a render result matches no page until then.
     */
    var boundPage: Int = -1
        private set

    private val activity = view.context as Activity

    final override fun onPageRendered(
        bitmap: Bitmap?,
        index: Int
    ) {
        if (boundPage == index && bitmap != null) {
            renderer.cacheBitmap(index, bitmap)

            activity
                .runOnUiThread {
                    // Checked again because the holder may be rebound to another page before the
                    // posted block runs.
                    if (boundPage == index) showBitmap(
                        bitmap = bitmap,
                        index = index,
                    )
                }
        }
    }

    final override fun isPageBound(index: Int) = boundPage == index

    fun bind(position: Int) {
        boundPage = position

        showPlaceholder()

        requestRender(boundPage)

        updateSize()
    }

    abstract fun showBitmap(
        bitmap: Bitmap,
        index: Int
    )

    abstract fun showPlaceholder()
    abstract fun requestRender(index: Int)
    abstract fun updateSize()

}
