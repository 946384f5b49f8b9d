/*
 * Supplies the title, description and icon for one tutorial step. Text comes from string arrays
 * indexed by the step's order, so each array needs an entry at every order value in use.
 */
package app.di.hilt

import android.content.Context
import androidx.annotation.DrawableRes
import app.help.model.TutorialStep
import app.resources3.R

class StepTextProvider(private val step: TutorialStep) {

    fun getStepTitle(context: Context): String {
        return context.resources.getStringArray(R.array.stepTitles)[step.order]
    }

    @DrawableRes
    fun getStepIcon(): Int {
        // Only six steps have icons, and any other step throws IllegalStateException.
        return when (step) {
            TutorialStep.SIZES -> R.drawable.ic_tuio_notebook_pen

            TutorialStep.PRIVACY -> R.drawable.ic_tuio_lock

            TutorialStep.DETAIL -> R.drawable.ic_tuio_wallet

            TutorialStep.FILLING -> R.drawable.ic_tuio_split

            TutorialStep.SPLITTING -> R.drawable.ic_tuio_share

            TutorialStep.SIZE_LIMIT -> R.drawable.ic_tuio_stopwatch

            else -> throw IllegalStateException("step not supported")
        }
    }

    fun getStepDescription(context: Context): String {
        return context.resources.getStringArray(R.array.stepDescriptions)[step.order]
    }
}
