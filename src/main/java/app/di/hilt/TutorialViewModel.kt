/*
 * Holds the tutorial step a TutorialStepFragment shows, as LiveData its view observes.
 */
package app.di.hilt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.help.model.TutorialStep

class TutorialViewModel : ViewModel() {
    val stepState = MutableLiveData<TutorialStep>()

    fun setStep(step: TutorialStep) {
        stepState.value = step
    }
}
