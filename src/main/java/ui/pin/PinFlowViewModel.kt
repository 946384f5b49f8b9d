/*
 * Drives the pin flow screen and reports its outcome through three LiveData event streams:
 * success, biometry and password. setArguments must be called before any other method, because
 * flowType and password are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException.
 */
package ui.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.ids.Refreshable
import cz.garrimex.loterie.user.model.enums.PinFlowType

class PinFlowViewModel(private val simpleLoginSnackEnqueuer: Refreshable) : ViewModel() {
    val successEvents = MutableLiveData<Event<Unit>>()
    val biometryEvents = MutableLiveData<Event<Unit>>()
    val passwordEvents = MutableLiveData<Event<String>>()

    private lateinit var flowType: PinFlowType
    private lateinit var password: String

    private fun handleOnboardingSnack() {
        // Only the onboarding flow triggers the refresh; other types go straight on to success.
        if (flowType == PinFlowType.ONBOARDING) {
            simpleLoginSnackEnqueuer.refresh()
        }
    }

    fun setArguments(flowType: PinFlowType, password: String) {
        this.flowType = flowType
        this.password = password
    }

    fun dispatchFlowAction() {
        when (flowType) {
            // postValue delivers later on the main thread, while successEvents uses setValue, so
            // success observers run before the biometry event arrives.
            PinFlowType.BIOMETRY -> biometryEvents.postValue(Event(Unit))
            PinFlowType.ONBOARDING -> simpleLoginSnackEnqueuer.refresh()
            // This throws IllegalStateException, so a change password flow never emits the success
            // event.
            PinFlowType.CHANGE_PASSWORD -> error("Biometry fragment does not support $flowType")
        }

        successEvents.setValue(Event(Unit))
    }

    fun onContinue() {
        handleOnboardingSnack()

        successEvents.setValue(Event(Unit))
    }

    fun emitPassword() {
        // setValue requires the main thread and emits the password stored by setArguments.
        passwordEvents.setValue(Event(password))
    }
}
