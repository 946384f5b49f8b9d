/*
 * Shows PDF pages in a RecyclerView and layers pinch zoom and horizontal pan over its scrolling.
 * setup builds a PdfRenderer from the file and the current quality, hands it to the PdfPageAdapter
 * and refreshes the list, so setQuality must be called first to have any effect. Touch events
 * drive a ScaleGestureDetector, which updates zoom and the pan limit minOffset. Move events shift
 * offsetX within that limit, and dispatchDraw applies offsetX and zoom before the children draw.
 */
package app.pdfview

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.danjdt.pdfviewer.view.ExtraSpaceLinearLayoutManager
import app.pdf.ui.PdfPageAdapter
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import pdfapi.OnPageChangedListener
import pdfapi.PdfViewContract
import pdfrenderer.PdfRenderer

class PdfView(context: Context) : RecyclerView(context, null), PdfViewContract {

    /* ======================
     * ZOOM / PAN
     * ====================== */

    private var zoomEnabled = true
    /**
     * The scale listener keeps zoom within minZoom and maxZoom, and at 1 the pages draw unscaled.
     */
    private var maxZoom = 3f
    private var minZoom = 1f
    private var zoom = 1f

    private var lastTouchX = 0f
    private var offsetX = 0f
    /**
     * This is the most negative offsetX allowed, viewWidth - viewWidth * zoom. For example, width
     * 1000 at zoom 2 gives -1000, letting the right edge of the doubled content reach the view's
     * right edge.
     */
    private var minOffset = 0f
    private var viewWidth = 0f

    private var scaleDetector: ScaleGestureDetector

    /* ======================
     * PDF
     * ====================== */

    private var quality = 0
    /**
     * This stays -1 until a scroll finds a visible page.
     */
    private var currentPage = -1

    /* ======================
     * INIT
     * ====================== */

    init {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())

        adapter = PdfPageAdapter(context)
        layoutManager = ExtraSpaceLinearLayoutManager(context)
    }

    /* ======================
     * DRAWING
     * ====================== */

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()

        // At minimum zoom the pan is reset, so unzoomed content is never drawn shifted.
        if (zoom == minZoom) offsetX = 0f
        // Translating before scaling keeps offsetX in screen pixels instead of scaled units.
        canvas.translate(offsetX, 0f)
        canvas.scale(zoom, zoom)

        super.dispatchDraw(canvas)

        canvas.restore()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) = with(canvas) {

        super.onDraw(this)

        canvas.save()

        canvas.translate(offsetX, 0f)
        canvas.scale(zoom, zoom)

        canvas.restore()
    }

    /* ======================
     * MEASURE
     * ====================== */

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The width is kept so the scale listener can compute minOffset.
        viewWidth = View.MeasureSpec.getSize(widthSpec).toFloat()
        super.onMeasure(widthSpec, heightSpec)
    }

    /* ======================
     * SCROLL / PAGE TRACKING
     * ====================== */

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        // findLastVisibleItemPosition returns -1 when nothing is laid out, and that leaves the
        // previous page in place.
        val max = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (max != currentPage && max != -1) {
            currentPage = max
        }
    }

    /* ======================
     * TOUCH
     * ====================== */

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Calling super first keeps RecyclerView's own scrolling and flinging working under the
        // pan logic.
        super.onTouchEvent(event)

        performClick()

        scaleDetector.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN ->
                lastTouchX = event.x

            // When one pointer lifts, the anchor moves to the remaining pointer, so the next move
            // does not jump. If pointer 0 lifts, pointer 1 is used; otherwise pointer 0 is used.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex =
                    (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                lastTouchX = event.getX(if (pointerIndex == 0) 1 else 0)
            }

            MotionEvent.ACTION_MOVE -> {
                val index =
                    (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT

                val x = event.getX(index)
                val dx = x - lastTouchX

                // offsetX stays between minOffset and 0. With minOffset -1000, a drag left of 1200
                // stops at -1000, and a drag right past 0 stops at 0.
                offsetX += dx

                if (offsetX > 0f) offsetX = 0f
                else if (offsetX < minOffset) offsetX = minOffset

                lastTouchX = x
                invalidate()
            }
        }

        // Every event is consumed, so parents never receive these touches.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /* ======================
     * ZOOM LISTENER
     * ====================== */

    private inner class ScaleListener :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (zoomEnabled) {
                // The factor compounds on the current zoom. For example, zoom 1.5 with factor 2
                // gives 3, which is then clamped to maxZoom.
                zoom *= detector.scaleFactor
                zoom = max(minZoom, min(zoom, maxZoom))
                minOffset = viewWidth - viewWidth * zoom
                invalidate()
            }
            return true
        }
    }

    /* ======================
     * PUBLIC API
     * ====================== */

    override fun setOnPageChangedListener(listener: OnPageChangedListener?) {
    }

    /**
     * The current zoom is not re-clamped here; the new limit applies on the next scale event.
     */
    override fun setMaxZoom(maxZoom: Float) {
        this.maxZoom = maxZoom
    }

    override fun setZoomEnabled(enabled: Boolean) {
        zoomEnabled = enabled
    }

    /**
     * The value is read only when setup builds the renderer.
     */
    override fun setQuality(quality: Int) {
        this.quality = quality
    }

    @Throws(IOException::class)
    override fun setup(file: File) {
        // This cast throws unless the adapter is a PdfPageAdapter. Before the first layout the view has no width
        // yet, so the pages take the screen's.
        val adapter = adapter as PdfPageAdapter
        adapter.setRenderer(
            PdfRenderer(file, quality),
            width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        )
        // Every page is rebound so it draws with the new renderer.
        adapter.notifyDataSetChanged()
    }

    override fun onInterceptTouchEvent(e: MotionEvent) =
        try {
            // An exception from super is printed and treated as not intercepting, so the event
            // still reaches the children.
            super.onInterceptTouchEvent(e)
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
}
