/*
 * Drives a two-entry PIN choice: the first entry is checked for strength and the second must match
 * it. The matched PIN is then confirmed in the way the flow type calls for. Results reach the
 * screen through one-shot events and through the title and error LiveData. setup must run before
 * any PIN is entered, because confirmPin reads the lateinit flowType and oldPassword.
 */
package app.pin2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.PinStrength
import app.common.event.Event
import app.ids.Refreshable
import app.powerauth.PowerAuthWrapper
import cz.garrimex.loterie.user.model.enums.ChoosePinTitle
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.util.concurrent.atomic.AtomicBoolean

class ChoosePinViewModel (
    private val powerAuth : PowerAuthWrapper,
    private val simpleLoginSnackEnqueuer : Refreshable
) : ViewModel() {

    val closeEvent = MutableLiveData<Event<Unit>>()
    val pinConfirmedEvent = MutableLiveData<Event<String>>()
    val passwordChangedEvent = MutableLiveData<Event<Unit>>()
    val weakPinEvent = MutableLiveData<Event<Unit>>()
    val strongPinEvent = MutableLiveData<Event<Boolean>>()

    val title = MutableLiveData(ChoosePinTitle.CHOOSE)
    val errorVisible = MutableLiveData(false)

    /**
     * Each accepted submission sets this to false, and it is set true again only when the text
     * length reaches 3, so a new submission needs the text to pass through that length first.
     */
    private var acceptInput = AtomicBoolean(true)

    private lateinit var flowType : PinFlowType
    private lateinit var oldPassword : String
    private var firstPin : String? = null

    private fun validateNewPin(pin: String) {
        // Stored before the strength check, so it stays set even for WEAK_PIN; WRONG_PIN clears it.
        // verifyPin handles the next entry unless a mismatch or onStrongPinAnswered(false) clears
        // it.
        firstPin = pin

        when (powerAuth.unlockWithPin(pin)) {

            PinStrength.STRONG_PIN -> {
                strongPinEvent.value = Event(false)
                title.value = ChoosePinTitle.VALIDATE
            }

            PinStrength.WEAK_PIN -> weakPinEvent.value = Event(Unit)

            PinStrength.WRONG_PIN -> firstPin = null
        }
    }

    private fun verifyPin(pin: String) {

        if (pin == firstPin) {
            confirmPin(pin)

        } else {
            // Clearing firstPin makes the next entry start over as a new PIN, with the error shown
            // and the title back on CHOOSE.
            firstPin = null
            errorVisible.value = true
            strongPinEvent.value = Event(true)
            title.value = ChoosePinTitle.CHOOSE
        }
    }

    private fun confirmPin(pin: String) {

        // When verifyPassword or changePassword returns false, no event is posted and firstPin
        // stays set. The next entry is then compared with the same first PIN.
        when (flowType) {
            PinFlowType.ONBOARDING -> {

                if (powerAuth.verifyPassword(pin)) {

                    if (powerAuth.canUseBiometry()) {
                        pinConfirmedEvent.value = Event(pin)

                    } else {
                        simpleLoginSnackEnqueuer.refresh()
                        closeEvent.value = Event(Unit)
                    }
                }
            }

            PinFlowType.CHANGE_PASSWORD -> {
                if (powerAuth.changePassword(oldPassword, pin)) {
                    passwordChangedEvent.value = Event(Unit)
                    closeEvent.value = Event(Unit)
                }
            }


            PinFlowType.BIOMETRY -> throw IllegalStateException("Choose pin fragment should not be in $flowType")
        }
    }

    fun setup(flowType: PinFlowType, oldPassword: String?) {
        this.flowType = flowType
        // A null old password is stored as an empty string, and only the CHANGE_PASSWORD branch
        // reads it.
        this.oldPassword = oldPassword ?: ""
        title.value = ChoosePinTitle.CHOOSE
    }

    fun onStrongPinAnswered(isYesAnswer: Boolean) {
        strongPinEvent.value = Event(false)

        if (isYesAnswer) {
            title.value = ChoosePinTitle.VALIDATE
        } else {
            firstPin = null
        }
    }

    fun onPinTextChanged(pinText : String) {
        when (pinText.length) {
            // Typing the first character hides the error shown after a mismatch.
            1 -> errorVisible.value = false
            3 -> acceptInput.set(true)
        }
    }

    fun onPinEntered(pinText : String) {

        if (acceptInput.getAndSet(false)) {
            val firstPin = firstPin
            if (firstPin == null) {
                validateNewPin(pinText)
            } else {
                verifyPin(pinText)
            }
        }
    }
}
