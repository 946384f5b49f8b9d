/*
 * Wraps a PowerAuthSDK instance and a Context for activation and biometry setup, password checks,
 * status queries and request signing. Callback-based SDK calls become suspend functions through
 * suspendCoroutine, where each listener resumes the continuation once with a value or an
 * exception. The remaining methods call the SDK synchronously and return its result. Signing needs
 * either a password or the biometry key returned by fetchBiometryKey.
 */
package app.auth3

import android.content.Context
import android.os.Build
import app.auth2.ActivationStatusData
import app.auth2.PinStrength
import app.powerauth.buildSessionMap
import com.wultra.android.passphrasemeter.PasswordTester
import io.getlime.security.powerauth.biometry.BiometricKeyData
import io.getlime.security.powerauth.biometry.IAddBiometryFactorListener
import io.getlime.security.powerauth.biometry.IAuthenticateWithBiometricsListener
import io.getlime.security.powerauth.core.ActivationStatus
import io.getlime.security.powerauth.exception.PowerAuthErrorException
import io.getlime.security.powerauth.networking.response.CreateActivationResult
import io.getlime.security.powerauth.networking.response.IActivationStatusListener
import io.getlime.security.powerauth.networking.response.ICreateActivationListener
import io.getlime.security.powerauth.networking.response.IValidatePasswordListener
import io.getlime.security.powerauth.sdk.PowerAuthAuthentication
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import com.wultra.android.passphrasemeter.exceptions.WrongPinException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PowerAuthService(private val powerAuth: PowerAuthSDK, private val context: Context) {

    /**
     * Adds the biometry factor protected by prompt.password and shows its dialog in
     * prompt.fragment. It suspends until the listener fires, then returns Unit or throws the
     * PowerAuthErrorException it reports.
     */
    suspend fun createActivation(prompt: PasswordPrompt) {
        return suspendCoroutine { cont ->
            powerAuth.addBiometryFactor(
                prompt.context, prompt.fragment, prompt.title, prompt.description, prompt.password, object: IAddBiometryFactorListener {
                    override fun onAddBiometryFactorSucceed() {
                        cont.resume(Unit)
                    }

                    override fun onAddBiometryFactorFailed(error: PowerAuthErrorException) {
                        cont.resumeWithException(error)
                    }
                }
            )
        }
    }

    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return powerAuth.changePasswordUnsafe(oldPassword, newPassword)
    }

    fun checkPinStrength(pin: String): PinStrength {
        return try {
            // A flagged PIN maps to WEAK_PIN; input the tester rejects with WrongPinException maps to
            // WRONG_PIN.
            if (PasswordTester.getInstance().testPin(pin).isWeak) { PinStrength.WEAK_PIN }
            else { PinStrength.STRONG_PIN }
        } catch (e: WrongPinException) {
            PinStrength.WRONG_PIN
        }
    }

    fun verifyPassword(password: String): Boolean {
        // Persists the activation protected by the password. It returns true only when the SDK's
        // result code is 0, and false for any other code.
        return powerAuth.persistActivationWithPassword(context, password) == 0
    }

    /**
     * Creates a custom activation named by deviceName, with the map built by buildSessionMap from
     * name and value, and null for the other two arguments. The CreateActivationResult is
     * discarded, so callers learn only success or the thrown Throwable.
     */
    suspend fun addBiometry(name: String, value: String) {
        return suspendCoroutine { cont ->
            powerAuth.createCustomActivation(
                deviceName,
                buildSessionMap(name, value),
                null,
                null,
                object: ICreateActivationListener {
                    override fun onActivationCreateFailed(t: Throwable) {
                        cont.resumeWithException(t)
                    }

                    override fun onActivationCreateSucceed(result: CreateActivationResult) {
                        cont.resume(Unit)
                    }
                }
            )
        }
    }

    suspend fun fetchActivationStatus(): ActivationStatusData {
        return suspendCoroutine { cont ->
            powerAuth.fetchActivationStatusWithCallback(context, object: IActivationStatusListener {
                override fun onActivationStatusSucceed(status: ActivationStatus) {
                    // Copies failCount, maxFailCount and state in that order, matching the
                    // constructor's parameter order.
                    val payload = ActivationStatusData(
                        status.failCount,
                        status.maxFailCount,
                        status.state
                    )
                    cont.resume(payload)
                }

                override fun onActivationStatusFailed(t: Throwable) {
                    cont.resumeWithException(t)
                }
            })
        }
    }

    /**
     * Checks whether a biometry factor is stored; isInitialized is the method that checks for a
     * valid activation.
     */
    fun hasActivation(): Boolean {
        return powerAuth.hasBiometryFactor(context)
    }

    fun isInitialized(): Boolean {
        return powerAuth.hasValidActivation()
    }

    fun removeBiometry() {
        powerAuth.removeBiometryFactor(context)
    }

    fun removeActivationLocally() {
        powerAuth.removeActivationLocal(context)
    }

    fun createSignatureHeaders(password: String?, biometryKey: ByteArray?, method: String, urlPath: String, request: String): Map<String, String> {
        // The password takes priority, so when both are given the biometry key is ignored. When
        // neither is given, the exception is thrown before any SDK call.
        val authentication = if (password != null) {
            PowerAuthAuthentication.possessionWithPassword(password)
        } else if (biometryKey != null) {
            PowerAuthAuthentication.possessionWithBiometry(biometryKey)
        } else {
            throw IllegalStateException("Invalid request signature, password or biometry must not be null")
        }

        // The request body is signed as the bytes from toByteArray, which uses UTF-8 by default.
        val header = powerAuth.requestSignatureWithAuthentication(context, authentication, method, urlPath, request.toByteArray())

        // The map holds exactly one entry, keyed by whatever header name the SDK returns.
        return buildMap<String, String> {
            this[header.headerName] = header.headerValue
        }
    }

    /**
     * Shows the biometric dialog and returns the derived key bytes for createSignatureHeaders.
     * Every cancellation surfaces as CancellationException, whatever the userCancelled flag says.
     */
    suspend fun fetchBiometryKey(prompt: BiometricPrompt): ByteArray {
        return suspendCoroutine { cont ->
            powerAuth.authenticateUsingBiometry(
                prompt.context,
                prompt.activity,
                prompt.title,
                prompt.description,
                object: IAuthenticateWithBiometricsListener {
                    override fun onBiometricDialogCancelled(userCancelled: Boolean) {
                        cont.resumeWithException(CancellationException())
                    }

                    override fun onBiometricDialogFailed(error: PowerAuthErrorException) {
                        cont.resumeWithException(error)
                    }

                    override fun onBiometricDialogSuccess(biometricKeyData: BiometricKeyData) {
                        cont.resume(biometricKeyData.derivedData)
                    }
                })
        }
    }

    /**
     * Only validates the password with the SDK. It resumes with true when the password is valid
     * and throws the listener's Throwable otherwise, so it never returns false.
     */
    suspend fun removeActivation(password: String): Boolean {
        return suspendCoroutine { cont ->
            powerAuth.validatePassword(context, password, object: IValidatePasswordListener {
                override fun onPasswordValidationFailed(t: Throwable) {
                    cont.resumeWithException(t)
                }

                override fun onPasswordValid() {
                    cont.resume(true)
                }
            })
        }
    }

    /**
     * Both values are uppercased with Locale.ROOT, so the containment test ignores case and the
     * user's locale. For example, manufacturer "Foo" with model "foo 5" yields "FOO 5", while
     * model "Z5" yields "FOO Z5".
     */
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER.uppercase(
                Locale.ROOT
            )
            val model = Build.MODEL.uppercase(
                Locale.ROOT
            )
            return if (model.contains(manufacturer)) {
                model
            } else "$manufacturer $model"
        }
}
