/*
 * Draws a dimmed layer over the whole view with a rounded transparent window in the middle, plus
 * two bracket-shaped strokes along the window's left and right edges. updateScanFrame computes the
 * window and the bracket paths from the view size and stores them in scanArea, rightCorner and
 * leftCorner. onSizeChanged recomputes them, so onDraw always paints with the latest size.
 */
package cz.garrimex.loterie.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import scannerres.ScannerColors
import scannerres.ScannerDimens

import commonres.CommonDimens

class ScannerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Rectangle of the window cut out of the background; it is replaced on every size change.
     */
    private var scanArea = RectF()

    // overlay background
    private val backgroundPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, ScannerColors.overlayBackground)
        style = Paint.Style.FILL
    }

    // clear the part of background
    private val clearPaint: Paint = Paint().apply {
        // CLEAR erases the pixels it covers, so the window stays transparent instead of being
        // painted a color.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val borderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, ScannerColors.frameBorder)
        strokeWidth = resources.getDimension(ScannerDimens.frameStrokeWidth)
        // Rounds the bracket joins with the same radius that onDraw uses for the window corners.
        pathEffect = CornerPathEffect(resources.getDimension(ScannerDimens.cornerRadius))
    }

    private val rightCorner = Path()
    private val leftCorner = Path()

    init {
        // The software layer makes the CLEAR paint in onDraw erase pixels in this view's own
        // bitmap.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Width and height are still zero before layout, so onSizeChanged computes the real frame.
        updateScanFrame(width, height)
    }

    private fun updateScanFrame(width: Int, height: Int) {
        val margin = resources.getDimension(CommonDimens.screenMargin)
        val cornerSize = resources.getDimension(ScannerDimens.cornerLength)
        // The window is as wide as the view minus a margin on each side, and its height is two
        // thirds of that width. For example, width 1080 and margin 48 give holeSize 984, a
        // half-width of 492 and a half-height of 328, so the window is 984 by 656 and centered.
        val holeSize = width.toFloat() - 2 * margin
        val requestedHoleSize = holeSize / 2
        val lowerSquareHoleSize = holeSize * (4.0 / 6.0) / 2

        // These are integer halves, so for an odd size the center is rounded down by half a pixel.
        val centerX = width / 2
        val centerY = height / 2

        val scanLeft = centerX - requestedHoleSize
        val scanRight = centerX + requestedHoleSize
        val scanTop = (centerY - lowerSquareHoleSize).toFloat()
        val scanBottom = (centerY + lowerSquareHoleSize).toFloat()

        scanArea = RectF(scanLeft.toFloat(), scanTop.toFloat(), scanRight.toFloat(), scanBottom.toFloat())

        rightCorner.reset()
        // The right bracket is a stub of cornerSize along the bottom, then the full right edge,
        // then a stub along the top; leftCorner mirrors it.
        rightCorner.moveTo(scanRight - cornerSize, scanBottom)
        rightCorner.lineTo(scanRight, scanBottom)
        rightCorner.lineTo(scanRight, scanTop)
        rightCorner.lineTo(scanRight - cornerSize, scanTop)

        leftCorner.reset()
        leftCorner.moveTo(scanLeft + cornerSize, scanTop)
        leftCorner.lineTo(scanLeft, scanTop)
        leftCorner.lineTo(scanLeft, scanBottom)
        leftCorner.lineTo(scanLeft + cornerSize, scanBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = resources.getDimension(ScannerDimens.cornerRadius)
        // Order matters: fill everything first, then erase the window, then stroke the brackets on
        // top so they stay visible over the cleared area.
        canvas.drawPaint(backgroundPaint)
        canvas.drawRoundRect(scanArea, radius, radius, clearPaint)
        canvas.drawPath(rightCorner, borderPaint)
        canvas.drawPath(leftCorner, borderPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScanFrame(w, h)
    }
}
