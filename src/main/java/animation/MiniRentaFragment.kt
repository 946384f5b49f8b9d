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
import com.airbnb.lottie.LottieDrawable
import z3.i_2
import z3.q_2

public open class MiniRentaFragment : ButtonStateFragmentBase<MiniRentaViewModel>(
    LayoutIds.miniRentaFragment,
    MiniRentaViewModel::class
) {
    companion object {
        /**
         * Frames 0 to 24 form the intro, and frames 24 to 264 form the loop.
         */
        private const val PROGRESS_START = 0
        private const val PROGRESS_END = 24
        private const val LOOP_END = 264
    }

    private fun bindAnimations() {
        with(requireBinding<AnimationBaseBinding>()) {
            // Each view plays its own raw resource through the same intro-then-loop sequence.
            lottieAnimationLeft.playAnimation(StyleIds.animationLeft)
            lottieAnimationRight.playAnimation(StyleIds.animationRight)
            lottieAnimationTop.playAnimation(StyleIds.animationTop)
        }
    }

    private fun LottieAnimationView.playAnimation(@RawRes rawRes: Int) {
        // Zero repeats make the intro stop after one pass, so its end listener fires.
        repeatCount = 0
        j { onComposition(this@playAnimation, it) }
        setAnimation(rawRes)
    }

    // Plays the intro segment once, then loops the remaining frames.
    private fun onComposition(view: LottieAnimationView, composition: i_2) {
        view.y(PROGRESS_START, PROGRESS_END)
        view.i(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.u()
                view.y(PROGRESS_END, LOOP_END)
                // The loop repeats forever, so the end listener is not reached again on its own.
                view.repeatCount = LottieDrawable.INFINITE
                view.t()
            }
        })
        view.t()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the fragment's context is still available.
        q_2.i(context)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated so the binding exists before animations are attached.
        bindAnimations()
    }
}
