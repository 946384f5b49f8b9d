/*
 * Moves the bonus message inside its ConstraintLayout root and fades the whole panel in or out.
 * animateVisibility rebuilds the constraints from the current layout and lets TransitionManager
 * animate the change over 400 ms. A listener then fades the root over 300 ms: showing fades it in
 * as the transition starts, and hiding fades it out after the transition ends, then makes the root
 * invisible.
 */
package app.main

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.ui.binding3.BonusPopupBinding
import kotlin.time.Duration.Companion.milliseconds

class PanelAnimator(private val binding: BonusPopupBinding) {

  fun animateVisibility(visible: Boolean) {
    val constraintSet = ConstraintSet().apply {
      clone(binding.root as ConstraintLayout)
      // Clearing the bottom anchor leaves one vertical constraint, so the message's top (shown) or
      // its bottom (hidden, above the parent) is pinned to the parent top.
      clear(binding.textBonusMessage.id, ConstraintSet.BOTTOM)
      connect(
        binding.textBonusMessage.id,
        if (visible) ConstraintSet.TOP else ConstraintSet.BOTTOM,
        ConstraintSet.PARENT_ID,
        ConstraintSet.TOP
      )
    }

    val transition = AutoTransition().apply {
      duration = transitionDuration.inWholeMilliseconds
      interpolator = AccelerateDecelerateInterpolator()
      addListener(VisibilityTransitionListener(visible, binding))
    }

    // beginDelayedTransition must run before applyTo, so the old layout is captured and the change
    // to the new one is animated.
    TransitionManager.beginDelayedTransition(binding.root as ConstraintLayout, transition)
    constraintSet.applyTo(binding.root as ConstraintLayout)
  }

  private class VisibilityTransitionListener(
    private val visible: Boolean,
    private val panelBinding: BonusPopupBinding
  ) : TransitionListenerAdapter() {

    override fun onTransitionStart(transition: Transition) {
      if (visible) {
        panelBinding.root.visibility = View.VISIBLE
        panelBinding.root.animate()
          .alpha(1f)
          .setDuration(fadeDuration.inWholeMilliseconds)
      }
    }

    override fun onTransitionEnd(transition: Transition) {
      if (!visible) {
        panelBinding.root.animate()
          .alpha(0f)
          .withEndAction { setRootInvisible(panelBinding) }
          .setDuration(fadeDuration.inWholeMilliseconds)
      }
    }

    private fun setRootInvisible(binding: BonusPopupBinding) {
      binding.root.visibility = View.INVISIBLE
    }
  }

  companion object {
    private val transitionDuration = 400.milliseconds
    private val fadeDuration = 300.milliseconds
  }
}
