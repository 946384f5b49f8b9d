/*
 * Text span that paints glyphs with a Compose ShaderBrush and sets their alpha from width; size
 * starts unspecified and must be set before any shader applies.
 */
package app.text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class ShaderTextStyle(
    val brush: ShaderBrush,
    private val width: Float
) : CharacterStyle(), UpdateAppearance {

    private val sizeState = mutableStateOf(Size.Unspecified)

    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    /**
     * Built from size, so an unspecified or zero-area size yields null, and assigning null clears
     * any shader already on the paint.
     */
    private val shader: State<Shader?> = derivedStateOf {
        if (size.isUnspecified || size.isEmpty()) null else brush.createShader(size)
    }

    /**
     * Example: width 0.5 gives 127.5, rounded to alpha 128; 1.7 is clamped to 1 and gives 255.
     */
    override fun updateDrawState(paint: TextPaint) {
        // The text paint's alpha from the 0..1 value; NaN leaves it as it is.
        if (!width.isNaN()) paint.alpha = (width.coerceIn(0f, 1f) * 255).roundToInt()
        paint.shader = shader.value
    }
}
