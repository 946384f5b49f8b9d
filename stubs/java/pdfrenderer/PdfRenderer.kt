/*
 * Stand-in for the PDF viewer library's page renderer (not served): the framework's android.graphics.pdf.PdfRenderer
 * opens the document; a page is drawn on a background thread at the quality's width (white under the page) and
 * kept once its holder has shown it.
 */
package pdfrenderer

import android.graphics.Bitmap
import android.graphics.Color
import android.os.ParcelFileDescriptor
import android.util.Size
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import android.graphics.pdf.PdfRenderer as FrameworkRenderer

class PdfRenderer(file: File, private val quality: Int) {

    private val renderer = FrameworkRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
    private val cache = ConcurrentHashMap<Int, Bitmap>()
    private val executor = Executors.newSingleThreadExecutor()

    fun getPageCount(): Int = renderer.pageCount

    /** The first page's size at the given width (null for an empty document). */
    fun getPageSize(width: Int): Size? {
        if (renderer.pageCount == 0) return null
        val (pageWidth, pageHeight) = pageSize(0)
        return Size(width, width * pageHeight / pageWidth)
    }

    fun cacheBitmap(index: Int, bitmap: Bitmap) {
        cache[index] = bitmap
    }

    fun renderPage(listener: PageRenderListener, index: Int) {
        cache[index]?.let { return listener.onPageRendered(it, index) }
        executor.execute {
            if (!listener.isPageBound(index)) return@execute
            val bitmap = synchronized(renderer) {
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(quality, quality * page.height / page.width, Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, FrameworkRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
            listener.onPageRendered(bitmap, index)
        }
    }

    private fun pageSize(index: Int) = synchronized(renderer) {
        renderer.openPage(index).use { it.width to it.height }
    }
}
