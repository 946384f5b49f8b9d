/*
 * Shows one tutorial step as an image with a title and description. The step travels in the
 * fragment arguments, is read in onCreate and handed to TutorialViewModel. The view binds it once
 * stepState delivers it after onViewCreated.
 */
package app.di.hilt

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.defaults.observeNonNull
import app.glide.transform.VerticalBiasCropTransformation
import app.help.model.TutorialStep
import app.resources3.R
import app.ui.binding4.ImageTextBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class TutorialStepFragment : HiltFragmentBaseSecondary<ImageTextBaseBinding, TutorialViewModel>(
    R.layout.layout_t,
    TutorialViewModel::class
) {

    companion object {
        private const val KEY_STEP = "KEY_STEP"

        fun newInstance(step: TutorialStep): TutorialStepFragment {
            return TutorialStepFragment().apply {
                // Keeping the step in the arguments lets the framework restore it when it
                // recreates the fragment. The enum goes into the bundle as a Serializable.
                arguments = bundleOf(
                    KEY_STEP to step
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without newInstance.
        val step = BundleCompat.getSerializable(requireArguments(), KEY_STEP, TutorialStep::class.java)!!
        viewModel.setStep(step = step)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // LiveData hands its latest value to a newly active observer, so the step set in onCreate
        // still reaches bindStep.
        observeNonNull(
            liveData = viewModel.stepState,
            observeFun = ::bindStep
        )
    }

    private fun bindStep(stepItem: TutorialStep) {
        val stepText = StepTextProvider(stepItem)
        binding.apply {
            // Glide loads the drawable resource id, applies the crop transformation and then
            // rounds the corners. The radius from the dimension is truncated to whole pixels.
            Glide.with(root)
                .load(stepText.getStepIcon())
                .transform(
                    VerticalBiasCropTransformation(
                        0.0f
                    ),
                    RoundedCorners(this@TutorialStepFragment.resources.getDimension(app.res2.R.dimen.dimension_15).toInt())
                )
                .into(image)

            subtitleText.text = stepText.getStepDescription(requireContext())
            titleText.text = stepText.getStepTitle(requireContext())
        }

    }
}
