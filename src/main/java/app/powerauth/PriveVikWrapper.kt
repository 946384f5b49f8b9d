package app.powerauth

import app.auth2.BiometricType
import app.auth2.PinAttemptStatus
import app.auth2.PinStrength
import app.auth3.PriveVikService
import app.auth3.ViewStatus

class PriveVikWrapper(
    private val biometricAuthentication: ViewStatus,
    private val priveVikSdk: PriveVikService,
    private val priveVikStorage: OnboardingStorage,
    private val configuration: PAConfiguration
) {

    companion object;

    suspend fun shouldShowOnboarding(): Boolean {
        return priveVikStorage.shouldShowOnboarding()
    }

    fun getBiometryInfo(): BiometricType {
        return biometricAuthentication.details
    }

    fun isActivated(): Boolean {
        return priveVikSdk.hasActivation()
    }

    suspend fun createActivation(activationCode: String): Boolean {
        return priveVikSdk.removeActivation(activationCode)
    }

    /**
     * attemptsLeft is maxFailAttempts minus failedAttempts, e.g. 5 - 5 = 0.
     */
    suspend fun getActivationStatus(): PinAttemptStatus {
        // Throws IllegalStateException before any status fetch when hasValidActivation is false.
        check(hasValidActivation()) { "No valid activation present in PriveVikSDK" }
        val result = priveVikSdk.fetchActivationStatus()
        val attemptsLeft = result.maxFailAttempts - result.failedAttempts
        // The onboarding flag is persisted before the session reset, so it is stored even if the
        // reset does not complete.
        if (attemptsLeft == 0) {
            enableOnboarding() // next time onboarding is displayed
            resetSession()
        }
        return PinAttemptStatus(attemptsLeft, result.activationState)
    }

    fun hasValidActivation(): Boolean {
        return priveVikSdk.isInitialized()
    }

    fun canUseBiometry(): Boolean {
        return biometricAuthentication.isActive()
    }

    fun isBiometryEnrolled(): Boolean {
        return biometricAuthentication.isReady()
    }

    /**
     * resetSession removes the existing biometry before the new one is added.
     */
    suspend fun resetPassword(newPin: String, userPushedReset: String) {
        resetSession()
        priveVikSdk.addBiometry(newPin, userPushedReset)
    }

    suspend fun disableOnboarding() {
        priveVikStorage.setShowOnboarding(false)
    }

    suspend fun enableOnboarding() {
        priveVikStorage.setShowOnboarding(true)
    }

    /**
     * Shared by getActivationStatus and resetPassword.
     */
    fun resetSession() {
        priveVikSdk.removeBiometry()
    }

    fun removeLocalActivation() = priveVikSdk.removeActivationLocally()

    fun unlockWithPin(pin: String): PinStrength {
        return priveVikSdk.checkPinStrength(pin)
    }

    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return priveVikSdk.changePassword(oldPassword, newPassword)
    }
    fun verifyPassword(password: String): Boolean {
        return priveVikSdk.verifyPassword(password)
    }
}
