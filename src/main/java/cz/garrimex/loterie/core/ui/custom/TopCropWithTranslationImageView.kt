/*
 * Image view that matrix-scales its drawable to cover the padded area and shifts it vertically by
 * part of any overflow.
 */
package cz.garrimex.loterie.core.ui.custom

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropWithTranslationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The MATRIX scale type makes the view draw with imageMatrix, which setFrame builds.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        super.setFrame(l, t, r, b)
        drawable?.let { drawable ->
            val matrix = Matrix()
            val viewWidth = width - paddingLeft - paddingRight
            val viewHeight = height - paddingTop - paddingBottom
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight

            // Scale so the drawable fills the view, then shift it by a fraction of the leftover height
            val scale = if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                viewHeight.toFloat() / drawableHeight.toFloat()
            } else {
                viewWidth.toFloat() / drawableWidth.toFloat()
            }

            matrix.postScale(scale, scale)

            val scaledDrawableHeight = drawableHeight * scale
            val remainingSpace = viewHeight - scaledDrawableHeight
            // A taller scaled drawable makes remainingSpace negative: a view 100 high and a
            // drawable scaled to 200 give -100, so the image moves up 26 px.
            val translateY = remainingSpace * 0.26f

            matrix.postTranslate(0f, translateY)
            imageMatrix = matrix
        }
        // Always reports a change, whatever super.setFrame returned.
        return true
    }
}
