/*
 * Creates spring animations for views and caches one per view in the view's tag, so repeated calls
 * reuse that view's spring instead of adding new ones. getOrCreateSpring is the entry point. On a
 * cache miss it builds a spring with the given damping and stiffness and a minimum visible change
 * of 2dp, converted to pixels for the view's display.
 */
package app.zodiac

import android.util.TypedValue
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

object NumberPickerHelper {

        private fun createSpringAnimation(view: View, style: DynamicAnimation.ViewProperty?,
                                          dampingRatio: Float, stiffness: Float): SpringAnimation {
            return SpringAnimation(view, style).apply {
                setSpring(SpringForce().apply {
                    setDampingRatio(dampingRatio)
                    setStiffness(stiffness)
                })
                setMinimumVisibleChange(visibleChangeThreshold(view))
            }
        }

    // Two density-independent pixels converted to pixels
    private fun visibleChangeThreshold(view: View): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            view.context.resources.displayMetrics
        )
    }

    fun getOrCreateSpring(
        view: View,
        style: DynamicAnimation.ViewProperty?,
        dampingRatio: Float = 1f,
        stiffness: Float = 50f
    ): SpringAnimation {
        // Retrieve the existing spring or create a new one
        val existingSpring = view.tag as? SpringAnimation
        // A tag holding any other kind of object misses the cache and is overwritten by the new
        // spring. Once a spring is cached, later style, dampingRatio and stiffness arguments are
        // ignored.
        return existingSpring ?: createSpringAnimation(view, style, dampingRatio, stiffness).also {
            view.tag = it // Store the spring in the view's tag
        }
    }

}
