/*
 * Emits whether login can be submitted and recomputes this whenever the email, password or OTP
 * input changes. Each source's latest value is cached in a field before the check runs. The email
 * must match the pattern and the password must reach MIN_LENGTH; once the OTP flag is set, the OTP
 * must also reach MIN_LENGTH.
 */
package app.login2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.defaults.hasMinLength
import app.defaults.matchesPattern

class LoginFormState(
    otpVisible: LiveData<Boolean>,
    otpInput: LiveData<String>,
    email: LiveData<String>,
    password: LiveData<String>
) : MediatorLiveData<Boolean>() {

    private var email: String? = null
    private var password: String? = null
    private var otp: String? = null
    private var otpVisible = false

    init {
        addSource(email) { updateEmail(it) }
        addSource(password) { updatePassword(it) }
        addSource(otpInput) { updateOtp(it) }
        addSource(otpVisible) { updateOtpVisible(it) }
    }

    private fun updateEmail(email: String?) {
        this.email = email
        updateSubmitEnabled()
    }

    private fun updatePassword(password: String?) {
        this.password = password
        updateSubmitEnabled()
    }

    private fun updateOtp(otp: String?) {
        this.otp = otp
        updateSubmitEnabled()
    }

    // Only stores the flag; the state is recomputed on the next input change.
    private fun updateOtpVisible(visible: Boolean) {
        otpVisible = visible
    }

    private fun updateSubmitEnabled() {
        // Comparing with true makes a null field count as invalid, so the state stays false until
        // every required input holds a value.
        val credentialsValid = email?.matchesPattern() == true && password?.hasMinLength(MIN_LENGTH) == true
        value = if (otpVisible) {
            credentialsValid && otp?.hasMinLength(MIN_LENGTH) == true
        } else {
            credentialsValid
        }
    }

    companion object {
        private const val MIN_LENGTH = 6
    }
}
