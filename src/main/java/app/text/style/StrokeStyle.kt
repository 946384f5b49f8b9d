/*
 * Text span that turns a Compose DrawStyle into Android paint settings. Fill switches the paint to
 * fill only. Stroke switches it to stroke and copies width, miter, join, cap and path effect,
 * mapping Compose caps and joins onto Paint enums.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeStyle(
    private val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * Caps other than the three named fall back to BUTT, the Paint default.
     */
    private fun StrokeCap.toCap(): Paint.Cap = when {
        this == StrokeCap.Butt -> Paint.Cap.BUTT
        this == StrokeCap.Round -> Paint.Cap.ROUND
        this == StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    /**
     * Joins other than the three named fall back to MITER, the Paint default.
     */
    private fun StrokeJoin.toJoin(): Paint.Join = when {
        this == StrokeJoin.Miter -> Paint.Join.MITER
        this == StrokeJoin.Round -> Paint.Join.ROUND
        this == StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    /**
     * A null paint is left alone, and a DrawStyle that is neither Fill nor Stroke changes nothing.
     */
    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            when (val drawStyle = this@StrokeStyle.style) {
                // Fill changes only the style, so any width, join, cap or path effect set earlier
                // on the paint stays as it is.
                Fill -> {
                    this.style = Paint.Style.FILL
                }

                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = drawStyle.width
                    this.strokeMiter = drawStyle.miter
                    this.strokeJoin = drawStyle.join.toJoin()
                    this.strokeCap = drawStyle.cap.toCap()
                    // Applies the stroke's path effect to the text
                    // Without one, clears any path effect already on the paint, so a reused TextPaint
                    // does not carry one over.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
