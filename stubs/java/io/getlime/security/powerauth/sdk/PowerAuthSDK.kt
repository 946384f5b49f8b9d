// Stand-in for the PowerAuth mobile SDK (io.getlime.security.powerauth.sdk.PowerAuthSDK), which no
// registry serves: only the members the app calls. A sign-in service is not rebuilt: this one keeps
// the activation, its password and the failed attempts on the device (SharedPreferences). Creating an
// activation registers it with the configured server (its id and a shared secret, with the identity
// attributes); a signature is an HMAC of the method and URI id under that secret, which only the right
// password or biometry key unlocks, so the server can refuse a wrong PIN. No key exchange, no encryption.
package io.getlime.security.powerauth.sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.drataren.AuthHeader
import app.drataren.HttpConfig
import app.drataren.PowerAuthConfiguration
import io.getlime.security.powerauth.biometry.BiometricAuthentication
import io.getlime.security.powerauth.biometry.BiometricKeyData
import io.getlime.security.powerauth.biometry.IAddBiometryFactorListener
import io.getlime.security.powerauth.biometry.IAuthenticateWithBiometricsListener
import io.getlime.security.powerauth.core.ActivationStatus
import io.getlime.security.powerauth.exception.PowerAuthErrorCodes
import io.getlime.security.powerauth.exception.PowerAuthErrorException
import io.getlime.security.powerauth.networking.response.CreateActivationResult
import io.getlime.security.powerauth.networking.response.IActivationStatusListener
import io.getlime.security.powerauth.networking.response.ICreateActivationListener
import io.getlime.security.powerauth.networking.response.IValidatePasswordListener
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PowerAuthSDK private constructor(context: Context, private val configuration: PowerAuthConfiguration) {

    class Builder(private val configuration: PowerAuthConfiguration) {
        fun clientConfiguration(clientConfiguration: HttpConfig): Builder = this

        fun build(context: Context): PowerAuthSDK = PowerAuthSDK(context.applicationContext, configuration)
    }

    private val store: SharedPreferences =
        context.getSharedPreferences("PowerAuthStandIn." + configuration.instanceId, Context.MODE_PRIVATE)

    private val state: Int get() = store.getInt(KEY_STATE, 0)

    private fun failure(code: Int, message: String) = PowerAuthErrorException(code, message)

    fun createCustomActivation(
        name: String,
        identityAttributes: Map<String, String>,
        extras: String?,
        customAttributes: Map<String, Any>?,
        listener: ICreateActivationListener
    ) {
        val secret = UUID.randomUUID().toString()
        val body = (identityAttributes + mapOf("activationName" to name, "activationSecret" to secret)).entries
            .joinToString(",", "{", "}") { (key, value) -> "\"$key\":\"$value\"" }
        // The server call runs off the caller's thread, and the listener hears on that thread.
        Thread {
            val result = runCatching {
                val connection = URL(configuration.baseUrl + "/pa/v3/activation/create").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
                val answer = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                Regex("\"activationId\"\\s*:\\s*\"([^\"]+)\"").find(answer)?.groupValues?.get(1)
                    ?: throw failure(PowerAuthErrorCodes.INVALID_ACTIVATION_STATE, "No activation in $answer")
            }
            result.onSuccess { activationId ->
                store.edit().clear()
                    .putString(KEY_ACTIVATION_ID, activationId)
                    .putString(KEY_SECRET, secret)
                    .putString(KEY_NAME, name)
                    .putInt(KEY_STATE, ActivationStatus.State_Created)
                    .commit()
                listener.onActivationCreateSucceed(CreateActivationResult(activationId.take(8)))
            }.onFailure { listener.onActivationCreateFailed(it) }
        }.start()
    }

    /** Makes a created activation active under [password]; returns an error code, 0 on success. */
    fun persistActivationWithPassword(context: Context, password: String): Int {
        if (state != ActivationStatus.State_Created) return PowerAuthErrorCodes.INVALID_ACTIVATION_STATE
        store.edit().putString(KEY_PASSWORD, password).putInt(KEY_FAIL_COUNT, 0)
            .putInt(KEY_STATE, ActivationStatus.State_Active).apply()
        return PowerAuthErrorCodes.SUCCEED
    }

    /** A completed activation, blocked or not; the block shows in the status. */
    fun hasValidActivation(): Boolean = state == ActivationStatus.State_Active || state == ActivationStatus.State_Blocked

    private val isActive: Boolean get() = state == ActivationStatus.State_Active

    fun fetchActivationStatusWithCallback(context: Context, listener: IActivationStatusListener) {
        if (state == 0) {
            listener.onActivationStatusFailed(failure(PowerAuthErrorCodes.MISSING_ACTIVATION, "No activation"))
        } else {
            listener.onActivationStatusSucceed(ActivationStatus(state, store.getInt(KEY_FAIL_COUNT, 0), MAX_FAIL_COUNT))
        }
    }

    /** A wrong password counts as a failed attempt; the last allowed one blocks the activation. */
    fun validatePassword(context: Context, password: String, listener: IValidatePasswordListener) {
        if (state != ActivationStatus.State_Active) {
            listener.onPasswordValidationFailed(failure(PowerAuthErrorCodes.INVALID_ACTIVATION_STATE, "Activation is not active"))
            return
        }
        if (password == store.getString(KEY_PASSWORD, null)) {
            store.edit().putInt(KEY_FAIL_COUNT, 0).apply()
            listener.onPasswordValid()
            return
        }
        val failCount = store.getInt(KEY_FAIL_COUNT, 0) + 1
        val editor = store.edit().putInt(KEY_FAIL_COUNT, failCount)
        if (failCount >= MAX_FAIL_COUNT) editor.putInt(KEY_STATE, ActivationStatus.State_Blocked)
        editor.apply()
        listener.onPasswordValidationFailed(failure(PowerAuthErrorCodes.AUTHENTICATION_FAILED, "Wrong password"))
    }

    /** Changes the password without asking a server; false when the old one does not match. */
    fun changePasswordUnsafe(oldPassword: String, newPassword: String): Boolean {
        if (!isActive || oldPassword != store.getString(KEY_PASSWORD, null)) return false
        store.edit().putString(KEY_PASSWORD, newPassword).apply()
        return true
    }

    fun addBiometryFactor(
        context: Context,
        fragment: Fragment,
        title: String,
        description: String,
        password: String,
        listener: IAddBiometryFactorListener
    ) {
        when {
            !isActive || password != store.getString(KEY_PASSWORD, null) ->
                listener.onAddBiometryFactorFailed(failure(PowerAuthErrorCodes.AUTHENTICATION_FAILED, "Wrong password"))
            !BiometricAuthentication.isBiometricAuthenticationAvailable(context) ->
                listener.onAddBiometryFactorFailed(failure(PowerAuthErrorCodes.BIOMETRY_NOT_AVAILABLE, "Biometry is not available"))
            else -> {
                store.edit().putString(KEY_BIOMETRY, UUID.randomUUID().toString()).apply()
                listener.onAddBiometryFactorSucceed()
            }
        }
    }

    fun hasBiometryFactor(context: Context): Boolean = store.getString(KEY_BIOMETRY, null) != null

    fun removeBiometryFactor(context: Context): Boolean {
        val had = hasBiometryFactor(context)
        store.edit().remove(KEY_BIOMETRY).apply()
        return had
    }

    fun removeActivationLocal(context: Context) {
        store.edit().clear().apply()
    }

    /** Stands in for the biometric prompt: it releases the stored biometry key where the device has biometry. */
    fun authenticateUsingBiometry(
        context: Context,
        activity: FragmentActivity,
        title: String,
        description: String,
        listener: IAuthenticateWithBiometricsListener
    ) {
        val key = store.getString(KEY_BIOMETRY, null)
        if (key == null || !BiometricAuthentication.isBiometricAuthenticationAvailable(context)) {
            listener.onBiometricDialogFailed(failure(PowerAuthErrorCodes.BIOMETRY_NOT_AVAILABLE, "Biometry is not available"))
        } else {
            listener.onBiometricDialogSuccess(BiometricKeyData(key.toByteArray()))
        }
    }

    fun requestSignatureWithAuthentication(
        context: Context,
        authentication: PowerAuthAuthentication,
        method: String,
        uriId: String,
        body: ByteArray
    ): AuthHeader {
        val activationId = store.getString(KEY_ACTIVATION_ID, null)
        if (!isActive || activationId == null) {
            throw failure(PowerAuthErrorCodes.MISSING_ACTIVATION, "No valid activation")
        }
        val factor = if (authentication.password != null) "possession_knowledge" else "possession_biometry"
        // The right factor unlocks the shared secret; a wrong one gives another key, so the server refuses it.
        val secret = store.getString(KEY_SECRET, "")!!
        val unlocked = if (authentication.password != null) authentication.password == store.getString(KEY_PASSWORD, null)
        else authentication.biometryFactorRelatedKey?.contentEquals(store.getString(KEY_BIOMETRY, null)?.toByteArray()) == true
        val key = if (unlocked) secret.toByteArray()
        else MessageDigest.getInstance("SHA-256").digest((secret + (authentication.password ?: "")).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        val signature = mac.doFinal("$method&$uriId".toByteArray()).joinToString("") { "%02x".format(it) }
        return AuthHeader.forAuthorization(
            "PowerAuth pa_activation_id=\"$activationId\", pa_signature_type=\"$factor\", pa_uri_id=\"$uriId\", " +
                "pa_signature=\"$signature\""
        )
    }

    private companion object {
        const val MAX_FAIL_COUNT = 5
        const val KEY_STATE = "state"
        const val KEY_ACTIVATION_ID = "activationId"
        const val KEY_SECRET = "secret"
        const val KEY_NAME = "name"
        const val KEY_PASSWORD = "password"
        const val KEY_FAIL_COUNT = "failCount"
        const val KEY_BIOMETRY = "biometryKey"
    }
}
