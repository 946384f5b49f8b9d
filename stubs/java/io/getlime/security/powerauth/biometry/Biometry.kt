// Stand-in for the PowerAuth mobile SDK's biometry module (io.getlime.security.powerauth.biometry),
// which no registry serves: only the members the app calls. It reads the device through androidx.biometric.
package io.getlime.security.powerauth.biometry

import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import biometric.BiometricConfig
import io.getlime.security.powerauth.exception.PowerAuthErrorException

object BiometricStatus {
    const val OK = 0
    const val NOT_SUPPORTED = 1
    const val NOT_ENROLLED = 2
    const val NOT_AVAILABLE = 3
}

object BiometryType {
    const val NONE = 0
    const val GENERIC = 1
    const val FINGERPRINT = 2
    const val FACE = 3
    const val IRIS = 4
}

object BiometricAuthentication {
    /** The texts and icon of the SDK's prompt and error dialogs; the app installs its own at start. */
    @Volatile
    private var config: BiometricConfig = BiometricConfig.ConfigBuilder().build()

    @JvmStatic
    fun setConfig(config: BiometricConfig) {
        this.config = config
    }

    @JvmStatic
    fun canAuthenticate(context: Context): Int =
        when (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.OK
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NOT_ENROLLED
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.NOT_AVAILABLE
            else -> BiometricStatus.NOT_SUPPORTED
        }

    @JvmStatic
    fun isBiometricAuthenticationAvailable(context: Context): Boolean =
        canAuthenticate(context) == BiometricStatus.OK

    @JvmStatic
    fun getBiometryType(context: Context): Int {
        if (canAuthenticate(context) == BiometricStatus.NOT_SUPPORTED) return BiometryType.NONE
        val pm = context.packageManager
        return when {
            pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> BiometryType.FINGERPRINT
            pm.hasSystemFeature(PackageManager.FEATURE_FACE) -> BiometryType.FACE
            pm.hasSystemFeature(PackageManager.FEATURE_IRIS) -> BiometryType.IRIS
            else -> BiometryType.GENERIC
        }
    }
}

/** The key that a successful biometric prompt releases. */
class BiometricKeyData(val derivedData: ByteArray)

interface IAddBiometryFactorListener {
    fun onAddBiometryFactorSucceed()
    fun onAddBiometryFactorFailed(error: PowerAuthErrorException)
}

interface IAuthenticateWithBiometricsListener {
    fun onBiometricDialogCancelled(userCancel: Boolean)
    fun onBiometricDialogSuccess(biometricKeyData: BiometricKeyData)
    fun onBiometricDialogFailed(error: PowerAuthErrorException)
}
