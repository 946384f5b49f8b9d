/*
 * Shows a PDF inside a container by loading it from a URL into a configured view. Builder creates
 * the view, applies quality, zoom and listener settings, and hands them to a new controller.
 * loadUrl registers this controller as UrlLoader's callback. onFileReady then posts load to the UI
 * thread, which attaches the view and sets it up with the file, sending IO failures and other
 * failures to separate listener methods.
 */
package app.ui.resources

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.render.RenderQuality
import app.ui.pdf.PdfErrorListener
import app.ui.pdf.PdfLoadCallback
import pdfapi.PdfViewContract as PdfView
import app.ui.pdf.UrlLoader
import app.pdfview.PdfView as PdfRendererView
import java.io.File
import java.io.IOException

class PdfController private constructor(private val container: ViewGroup) : PdfLoadCallback {

   private lateinit var view: PdfView
   private var errorListener: PdfErrorListener? = null

    private val context: Context = container.context

    class Builder(private val rootView: View) {
        private val context: Context = rootView.context

        private var view : PdfView = PdfRendererView(context)
        private var zoomEnabled = true
        private var quality: RenderQuality = RenderQuality.QUALITY_1080
        private var zoom = 3f

        private var errorListener: PdfErrorListener? = null


        fun withErrorListener(onErrorListener: PdfErrorListener): Builder {
            this.errorListener = onErrorListener
            return this

        }


        fun build(): PdfController {
            // rootView must be a ViewGroup, or this cast throws.
            val pdfViewer = PdfController(rootView as ViewGroup)
            view.setQuality(quality.value)
            view.setZoomEnabled(zoomEnabled)
            view.setMaxZoom(zoom)
            view.setOnPageChangedListener(null)
            pdfViewer.errorListener=errorListener
            pdfViewer.view=view
            return pdfViewer
        }
    }

    override fun onError(e: Exception) {
        errorListener?.onError(e)
    }

    override fun onFileReady(file: File) {
        (context as Activity).runOnUiThread {
            load(file)
        }
    }



    private fun load(file: File) {
        try {
            // Adds the view only when it has no parent, so repeated loads don't add it twice.
            if ((view as View).parent == null) container.addView(view as View)
            view .setup(file)
        } catch (e: IOException){
            errorListener?.onIOError(e)

        } catch (e: Exception){
            errorListener?.onLoadError(e)

        }
    }


    // region public api
    fun loadUrl(url: String){
        UrlLoader.instance.loadInto(context, this, url)
    }




    // endregion


}
