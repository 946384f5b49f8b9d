/*
 * Slides a container's top margin to a per-destination target over the system short animation
 * time: idY0 pulls it up by a dimension resource, and every other screen returns it to 0.
 */
package app.navigation2

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.di4.IdResources
import app.res2.DimenIds

class TopMarginAnimator(
    private val containerView: View
) : NavController.OnDestinationChangedListener {

    private val animDuration =
        containerView.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    private val offsets = mapOf(
        IdResources.idY0 to -containerView.context.resources.getDimension(DimenIds.dimenRef21)
    )

    /**
     * The animator moves no view property; its update listener sets the margin from
     * animatedFraction, e.g. start 0, end -48 at fraction 0.5 gives -24, with toInt truncating
     * toward zero.
     */
    private fun animateTopMargin(v: View, startMargin: Int, endMargin: Int) {
        val listener = ValueAnimator.AnimatorUpdateListener {
            // The view's params must be CoordinatorLayout.LayoutParams for this cast to succeed.
            v.layoutParams = (v.layoutParams as CoordinatorLayout.LayoutParams).apply {
                topMargin =
                    startMargin + ((endMargin - startMargin) * it.animatedFraction).toInt()
            }
        }

        v.animate().setDuration(animDuration).setUpdateListener(listener).start()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is NavGraph) return

        val endMargin = offsets[destination.id]?.toInt() ?: 0
        // Starts from the margin currently applied, so a new change continues from wherever the
        // previous animation had reached.
        val startMargin = (containerView.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.topMargin ?: 0

        animateTopMargin(containerView, startMargin, endMargin)
    }
}
