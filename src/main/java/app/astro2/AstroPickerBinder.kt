/*
 * Ties a NumberPickerView to a rotating dial image, so that when scrolling stops the dial springs
 * to the angle of the chosen value. angleFromValue and wrapIndex convert between values and angles
 * in opposite directions. While the circle's spring runs, its update listener moves the optional
 * indicator to the same angle and shows the value for the current angle in the guide text.
 */
package app.astro2

import android.widget.ImageView
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import app.zodiac.NumberPickerHelper
import cn.carbswang.android.numberpickerview.library.NumberPickerView

object AstroPickerBinder {

    /**
     * Each value step is 360/steps degrees, turning clockwise-negative from start: value 5, min 1,
     * start 0, steps 12 gives 4 * 30 * -1 = -120.
     */
    fun angleFromValue(value: Int, min: Float, start: Float, steps: Float): Float =
        (value - min) * (360f / steps) * -1f + start

    // Maps a dial angle back to a picker value in [min, min + steps)
    private fun wrapIndex(angle: Float, start: Float, min: Int, steps: Float): Int {
        // Inverse of angleFromValue: angle -120, start 0, steps 12 gives 120 / 30 = 4.
        val raw = Math.round((angle % 360f - start) * -1 / (360f / steps))
        // The double modulo keeps negative raw values in range, so raw -1 with steps 12 becomes 11
        // before min is added; raw 4 with min 1 gives back 5.
        return (((raw % steps) + steps) % steps).toInt() + min
    }

    /**
     * Default formatter that shows the value as a plain decimal number.
     */
    private fun formatValue(value: Int) = value.toString()

    fun bindPicker(
        picker: NumberPickerView,
        imageCircle: ImageView,
        imageIndicator: ImageView?,
        textGuide: TextView,
        start: Float,
        steps: Float,
        formatter: (Int) -> String = ::formatValue
    ) {
        picker.setOnScrollListener { numberPickerView, scrollState ->
            // Scroll state 0: the picker has stopped scrolling
            if (scrollState == 0) {
                // Reads the value and starts the animation 100 ms after the stop is reported.
                numberPickerView.postDelayed({
                    val angle = angleFromValue(
                        value = numberPickerView.value,
                        min = numberPickerView.minValue.toFloat(),
                        start = start,
                        steps = steps
                    )
                    // Captured once here, so any listener added below keeps using this minimum
                    // even if the picker's range changes later.
                    val minValue = numberPickerView.minValue
                    val shouldAnimate = imageCircle.tag == null
                    val direction = DynamicAnimation.ROTATION
                    val circleSpring = NumberPickerHelper.getOrCreateSpring(imageCircle, direction)
                    // The indicator is optional; when it is null, there is no indicator spring and
                    // the listener below only updates the text.
                    val indicatorSpring = imageIndicator?.let {
                        NumberPickerHelper.getOrCreateSpring(it, direction, 0.75f, 200f)
                    }

                    // The update listener is attached only the first time the circle is animated
                    if (shouldAnimate) {
                        // Receives each intermediate spring angle, so the guide text steps through
                        // values as the dial turns rather than jumping to the final value.
                        circleSpring.addUpdateListener { _, value, _ ->
                            indicatorSpring?.animateToFinalPosition(value)
                            textGuide.text = formatter(
                                wrapIndex(
                                    angle = value,
                                    start = start,
                                    min = minValue,
                                    steps = steps
                                )
                            )
                        }
                    }

                    // The spring starts from the circle's current rotation, so repeated stops
                    // retarget the same spring toward the newest angle.
                    circleSpring.animateToFinalPosition(angle)
                }, 100L)
            }
        }
    }
}
