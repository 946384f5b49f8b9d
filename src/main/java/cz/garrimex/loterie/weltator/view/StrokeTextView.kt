/*
 * Draws the text twice per frame on the same paint: first as an outline, then as the normal fill
 * on top. Because both passes share the view's paint, each pass must set the style, width and
 * colour before calling the base drawing.
 */
package cz.garrimex.loterie.weltator.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import lottery.R

/**
 * Text view that draws its text with a stroke outline underneath the regular fill.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Captured at construction, before any pass changes the text colour; reading the colours later
     * would return the stroke colour that the previous frame set.
     */
    private val textColors: ColorStateList = getTextColors()
    private val strokeWidth: Float
    private val strokeColor: Int

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextViewWithShadowsAndStroke, 0, 0
        )
        try {
            // When the attributes are missing, the stroke is 1 pixel wide and uses the text's
            // default colour.
            strokeWidth = attributes.getDimension(R.styleable.TextViewWithShadowsAndStroke_stroke_width, 1f)
            strokeColor = attributes.getColor(R.styleable.TextViewWithShadowsAndStroke_stroke_color, textColors.defaultColor)
        } finally {
            // Recycling in finally returns the typed array even if reading an attribute throws.
            attributes.recycle()
        }
    }

    private fun applyStroke() {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@StrokeTextView.strokeWidth
            setTextColor(strokeColor)
        }
    }

    private fun applyFill() {
        paint.apply {
            style = Paint.Style.FILL
            strokeWidth = 0f
            setTextColor(textColors)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke pass draws first so the fill pass covers the inner half of the outline and
        // leaves only a border around each glyph.
        applyStroke()
        super.onDraw(canvas)

        applyFill()
        super.onDraw(canvas)
    }
}
