/*
 * Gives one facade over the PowerAuth service, the biometry status source and the onboarding
 * store, and most methods forward a single call. The activation status read has its own logic: it
 * requires an initialized service and works out the remaining PIN attempts. When none remain, it
 * turns onboarding back on and clears the biometry session.
 */
package app.powerauth

import app.auth2.BiometricType
import app.auth2.PinAttemptStatus
import app.auth2.PinStrength
import app.auth3.PowerAuthService
import app.auth3.ViewStatus

class PowerAuthWrapper(
    private val biometricAuthentication: ViewStatus,
    private val powerAuthSdk: PowerAuthService,
    private val powerAuthStorage: OnboardingStorage,
    private val configuration: PAConfiguration
) {

    companion object;

    suspend fun shouldShowOnboarding(): Boolean {
        return powerAuthStorage.shouldShowOnboarding()
    }

    fun getBiometryInfo(): BiometricType {
        return biometricAuthentication.details
    }

    fun isActivated(): Boolean {
        return powerAuthSdk.hasActivation()
    }

    suspend fun createActivation(activationCode: String): Boolean {
        return powerAuthSdk.removeActivation(activationCode)
    }

    suspend fun getActivationStatus(): PinAttemptStatus {
        // Throws IllegalStateException with this message when the service is not initialized.
        check(hasValidActivation()) { "No valid activation present in PowerAuthSDK" }
        val result = powerAuthSdk.fetchActivationStatus()
        // For example, maxFailAttempts 5 and failedAttempts 3 give 2 attempts left. Values of 5
        // and 5 give 0, which starts the reset below.
        val attemptsLeft = result.maxFailAttempts - result.failedAttempts
        if (attemptsLeft == 0) {
            enableOnboarding() // next time onboarding is displayed
            resetSession()
        }
        return PinAttemptStatus(attemptsLeft, result.activationState)
    }

    fun hasValidActivation(): Boolean {
        return powerAuthSdk.isInitialized()
    }

    fun canUseBiometry(): Boolean {
        return biometricAuthentication.isActive()
    }

    fun isBiometryEnrolled(): Boolean {
        return biometricAuthentication.isReady()
    }

    suspend fun resetPassword(newPin: String, userPushedReset: String) {
        resetSession()
        powerAuthSdk.addBiometry(newPin, userPushedReset)
    }

    /**
     * Both onboarding setters write through to the DataStore, so the flag lasts across restarts.
     */
    suspend fun disableOnboarding() {
        powerAuthStorage.setShowOnboarding(false)
    }

    suspend fun enableOnboarding() {
        powerAuthStorage.setShowOnboarding(true)
    }

    /**
     * Resetting the session here means removing biometry from the service.
     */
    fun resetSession() {
        powerAuthSdk.removeBiometry()
    }

    fun removeLocalActivation() = powerAuthSdk.removeActivationLocally()

    fun unlockWithPin(pin: String): PinStrength {
        return powerAuthSdk.checkPinStrength(pin)
    }

    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return powerAuthSdk.changePassword(oldPassword, newPassword)
    }
    fun verifyPassword(password: String): Boolean {
        return powerAuthSdk.verifyPassword(password)
    }
}
