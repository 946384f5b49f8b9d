/*
 * Shows a biometric prompt and passes the key it yields to the caller. showBiometricPrompt builds
 * a title from the biometry type's button text and picks a description for each type. Only if the
 * lifecycle is at least RESUMED does it launch a coroutine in the lifecycle's scope, which builds
 * BiometricPrompt, asks PowerAuthService for the biometry key and hands that key to onSuccess.
 */
package biometry

import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.auth.biometricButtonText
import app.auth2.BiometricType
import app.auth3.BiometricPrompt
import app.auth3.PowerAuthService
import app.di7.launchSafely
import app.ids.AppResources

class BiometricPromptLauncher(
    private val powerAuthSDK: PowerAuthService,
    private val powerAuthProxy: BiometryHelper,
) {

    fun showBiometricPrompt(
        fragmentActivity: FragmentActivity,
        lifecycle: Lifecycle,
        onDismiss: () -> Unit,
        onSuccess: (ByteArray) -> Unit
    ) {
        val title = powerAuthProxy.biometryType.biometricButtonText(fragmentActivity).let {
            fragmentActivity.getString(AppResources.biometric_prompt_title, it)
        }
        // NONE shares the fingerprint text; this when has no else branch, so any new BiometricType
        // must be mapped here.
        val description = when (powerAuthProxy.biometryType) {
            BiometricType.NONE,
            BiometricType.FINGERPRINT -> AppResources.biometric_prompt_description_fingerprint
            BiometricType.GENERIC -> AppResources.biometric_prompt_description_generic
            BiometricType.FACE,
            BiometricType.IRIS -> AppResources.biometric_prompt_description_face
        }.let(fragmentActivity::getString)

        // Below RESUMED the method returns before any coroutine starts, so neither onSuccess nor
        // onDismiss is called.
        val runParts = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (!runParts) return

        // onDismiss is given to launchSafely as its error callback, and onSuccess runs only after
        // fetchBiometryKey returns.
        lifecycle.coroutineScope.launchSafely(onError = { onDismiss() }) {
            // The biometric prompt is only shown from API 23 on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return@launchSafely
            val prompt = BiometricPrompt(
                fragmentActivity,
                fragmentActivity,
                title = title,
                description = description
            )

            val key = powerAuthSDK.fetchBiometryKey(prompt)

            onSuccess(key)
        }
    }
}
