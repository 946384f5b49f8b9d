/*
 * Slides a view vertically over one second by animating translationY, using the parent's height as
 * the offscreen distance. slideIn shows the view and raises it into place from below, and slideOut
 * lowers it and sets it GONE when the animation ends.
 */
package app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import kotlin.time.Duration.Companion.seconds

internal object SlideAnimator {
  private val slideDuration = 1.seconds

  fun slideIn(view: View) {
    view.apply {
      visibility = View.VISIBLE
      // The parent must be a ViewGroup, and its height is read at call time, so a parent not yet
      // laid out gives 0 and no visible slide.
      translationY = (parent as ViewGroup).height.toFloat()
      ObjectAnimator.ofFloat(view, "translationY", 0f).apply {
        duration = slideDuration.inWholeMilliseconds
        start()
      }
    }
  }

  fun slideOut(view: View) =
    view.let {
      val animation =
        ObjectAnimator.ofFloat(
          view,
          "translationY",
          (view.parent as ViewGroup).height.toFloat(),
        )
      animation.duration = slideDuration.inWholeMilliseconds
      animation.start()
      animation.addListener(HideOnEndListener(it))
    }

  private class HideOnEndListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      super.onAnimationEnd(animation)
      view.visibility = View.GONE
    }
  }
}
