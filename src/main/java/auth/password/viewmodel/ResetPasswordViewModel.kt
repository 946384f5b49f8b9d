/*
 * Enables the reset action only when the OTP is entered, the password is valid and both passwords
 * match. Each of the three sources updates its cached flag and recomputes the result, so
 * registration order does not matter.
 */
package auth.password.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ResetPasswordViewModel(
    otpEntered: LiveData<Boolean>,
    passwordValid: LiveData<Boolean>,
    passwordsMatch: LiveData<Boolean>,
) : MediatorLiveData<Boolean>() {

    /**
     * The flags start false rather than null, so the result stays false until every source has
     * emitted true at least once.
     */
    private var otpEntered: Boolean = false

    private var passwordValid: Boolean = false

    private var passwordsMatch: Boolean = false

    init {
        addSource(passwordsMatch) { passwordsMatchValid ->
            this.passwordsMatch = passwordsMatchValid
            updateEnabled()
        }
        addSource(otpEntered) { enteredOtp ->
            this.otpEntered = enteredOtp
            updateEnabled()
        }
        addSource(passwordValid) { validPassword ->
            this.passwordValid = validPassword
            updateEnabled()
        }
    }

    /**
     * All three flags must be true. For example, OTP true, valid true and match false gives false.
     */
    private fun updateEnabled() {
        setValue(
            otpEntered && passwordValid && passwordsMatch
        )
    }
}
