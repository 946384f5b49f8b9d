/*
 * Wraps PowerAuthWrapper to report the biometry type, the remaining attempts and whether biometry
 * can be used.
 */
package biometry

import app.auth2.BiometricType
import app.powerauth.PowerAuthWrapper

class BiometryHelper(
    private val powerAuth: PowerAuthWrapper,
) {

    val biometryType: BiometricType get() = powerAuth.getBiometryInfo()

    suspend fun fetchBiometryStatus(): Int {
        return powerAuth.getActivationStatus().remainingAttempts
    }

    /**
     * Biometry counts as usable with at least 3 attempts plus readiness, so 2 gives false even
     * when it is ready.
     */
    fun isBiometryUsable(safeAttempts: Int): Boolean {
        return safeAttempts >= 3 && isBiometryReady()
    }

    fun isBiometryReady(): Boolean {
        return powerAuth.isActivated() && powerAuth.canUseBiometry()
    }

    companion object {
        const val MAX_BIOMETRY_ATTEMPTS = 8
    }
}
