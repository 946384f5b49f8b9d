/*
 * Plays three Lottie animations when the view is created. Each one runs an intro frame range once
 * and then loops a later range without end. When a composition loads, the intro range is set, and
 * an end listener swaps in the loop range and repeat mode. The Lottie composition cache is cleared
 * when the view is destroyed.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.annotation.RawRes
import app.binding.AnimationBaseBinding
import app.navigation3.LayoutIds
import app.navigation3.StyleIds
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

public open class MiniRentaFragment : ButtonStateFragmentBase<MiniRentaViewModel>(
    LayoutIds.fragment_mini_renta_animations,
    MiniRentaViewModel::class
) {
    companion object {
        private const val PROGRESS_START = 0
        /**
         * The intro covers frames 0–24 and the loop covers 24–264, so the loop starts on the frame
         * where the intro stopped.
         */
        private const val PROGRESS_END = 24
        private const val LOOP_END = 264
    }

    private fun bindAnimations() {
        with(binding as AnimationBaseBinding) {
            loadingAnimation.playAnimation(StyleIds.animationLeft)
            progressAnimation.playAnimation(StyleIds.animationRight)
            successAnimation.playAnimation(StyleIds.animationTop)
        }
    }

    private fun LottieAnimationView.playAnimation(@RawRes rawRes: Int) {
        // With zero repeats the intro ends once, which fires onAnimationEnd and triggers the
        // switch to the loop.
        repeatCount = 0
        // The listener is added before setAnimation, so the load that setAnimation starts is
        // caught.
        addLottieOnCompositionLoadedListener { onComposition(this@playAnimation, it) }
        setAnimation(rawRes)
    }

    // Plays the intro segment once, then loops the remaining frames.
    private fun onComposition(view: LottieAnimationView, composition: LottieComposition) {
        view.setMinAndMaxFrame(PROGRESS_START, PROGRESS_END)
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the listeners first keeps this switch from running again if the looping
                // playback later ends or is cancelled.
                view.removeAllAnimatorListeners()
                view.setMinAndMaxFrame(PROGRESS_END, LOOP_END)
                view.repeatCount = LottieDrawable.INFINITE
                view.playAnimation()
            }
        })
        view.playAnimation()
    }

    override fun onDestroyView() {
        // Clearing the cache drops the loaded compositions, so the next view loads them again.
        LottieCompositionFactory.clearCache(requireContext())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAnimations()
    }
}
