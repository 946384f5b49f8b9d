/*
 * Reports the device's biometry kind, readiness and availability through the ViewStatus interface,
 * reading each answer fresh from BiometricAuthentication with the stored context on every call.
 */
package app.auth3

import android.content.Context
import app.auth2.BiometricType
import io.getlime.security.powerauth.biometry.BiometricAuthentication

class BiometryChecker(
    private val context: Context
) : ViewStatus {

    override fun getDetails(): BiometricType {
        // Maps the reported biometry type code to BiometricType
        return when(BiometricAuthentication.getBiometryType(context)) {
            2 -> BiometricType.FINGERPRINT
            3 -> BiometricType.FACE
            4 -> BiometricType.IRIS
            // Any code outside 1 to 4 falls through to NONE.
            1 -> BiometricType.GENERIC
            else -> BiometricType.NONE
        }
    }

    override fun isReady(): Boolean {
        // Status codes 0 and 3 count as ready
        return listOf(
            0,
            3
        ).contains(BiometricAuthentication.canAuthenticate(context))
    }

    override fun isActive(): Boolean {
        return BiometricAuthentication.isBiometricAuthenticationAvailable(context)
    }
}
