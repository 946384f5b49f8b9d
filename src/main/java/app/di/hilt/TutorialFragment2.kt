package app.di.hilt

import a4.D_2
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.defaults.observeNonNull
import app.defaults.orDefault
import app.glide.transform.VerticalBiasCropTransformation
import app.help.model.TutorialStep
import app.resources3.R
import com.bumptech.glide.Glide

class TutorialFragment2 : HiltFragmentBaseSecondary<TutorialViewModel>(
    layout = R.layout.layout_t,
    viewModel = TutorialViewModel::class
) {

    companion object {
        private const val KEY_STEP = "KEY_STEP"

        fun newInstance(step: TutorialStep): TutorialFragment2 {
            return TutorialFragment2().apply {
                // The step travels as a Serializable argument, so it is restored when the fragment
                // is recreated.
                arguments = bundleOf(
                    KEY_STEP to step
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing. newInstance is the only shown path that sets it. It
        // runs in onCreate, so the step is set before the view starts observing.
        val step = BundleCompat.getSerializable(arguments.orDefault(), KEY_STEP, TutorialStep::class.java)!!
        vm.setStep(step = step)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // bindStep runs for each non-null step value, including the one set in onCreate.
        observeNonNull(
            fragment = this,
            liveData = vm.stepState,
            observer = ::bindStep
        )
    }

    private fun bindStep(stepItem: TutorialStep) {
        val stepText = StepTextProvider(stepItem)
        b.apply {
            // Glide is tied to the root view, so the load stops when the view goes away.
            Glide.with(root)
                .load(stepText.getStepIcon())
                .transform(
                    VerticalBiasCropTransformation(
                        0.0f
                    ),
                    D_2(this@TutorialFragment2.resources.getDimension(app.res2.R.dimen.dimension_15).toInt())
                )
                .into(image)

            // The step's order selects both texts. See StepTextProvider.
            subtitleText.text = stepText.getStepDescription(requireContext())
            titleText.text = stepText.getStepTitle(requireContext())
        }

    }
}
