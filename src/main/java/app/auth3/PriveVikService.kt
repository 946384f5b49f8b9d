package app.auth3

import android.content.Context
import android.os.Build
import app.auth2.ActivationStatusData
import app.auth2.PinStrength
import app.privevik.SessionParams
import com.wultra.android.passphrasemeter.PasswordTester
import io.getlime.security.privevik.core.ActivationStatus
import app.drataren.b_2
import app.drataren.g_2
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PriveVikService(private val priveVik: g_2, private val context: Context) {

    suspend fun createActivation(prompt: PasswordPrompt) {
        // Each callback resumes exactly once; a second resume would throw IllegalStateException.
        return suspendCoroutine { cont ->
            priveVik.l(
                prompt.context, prompt.fragment, prompt.title, prompt.description, prompt.password, object: eo.e_2 {
                    override fun a() {
                        cont.resume(Unit)
                    }

                    override fun b(error: io.a_2) {
                        cont.resumeWithException(error)
                    }
                }
            )
        }
    }

    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return priveVik.t(oldPassword, newPassword)
    }

    fun checkPinStrength(pin: String): PinStrength {
        return try {
            // A flagged PIN maps to WEAK_PIN; input the tester rejects with z8.a_2 maps to
            // WRONG_PIN.
            if (PasswordTester.a().b(pin).a()) { PinStrength.WEAK_PIN }
            else { PinStrength.STRONG_PIN }
        } catch (e: z8.a_2) {
            PinStrength.WRONG_PIN
        }
    }

    fun verifyPassword(password: String): Boolean {
        // Only result code 0 counts as a match; every other code returns false.
        return priveVik.x(context, password) == 0
    }

    suspend fun addBiometry(name: String, value: String) {
        return suspendCoroutine { cont ->
            priveVik.z(
                deviceName,
                SessionParams.buildSessionMap(name, value),
                null,
                null,
                object: oo.c_2 {
                    override fun a(t: Throwable) {
                        cont.resumeWithException(t)
                    }

                    // The result payload is ignored; completion alone resumes the caller.
                    override fun b(result: oo.a_2) {
                        cont.resume(Unit)
                    }
                }
            )
        }
    }

    suspend fun fetchActivationStatus(): ActivationStatusData {
        return suspendCoroutine { cont ->
            priveVik.D(context, object: oo.b_2 {
                override fun a(status: ActivationStatus) {
                    // Keeps only the fail counters and state out of the library status.
                    val payload = ActivationStatusData(
                        status.failCount,
                        status.maxFailCount,
                        status.state
                    )
                    cont.resume(payload)
                }

                override fun b(t: Throwable) {
                    cont.resumeWithException(t)
                }
            })
        }
    }

    fun hasActivation(): Boolean {
        return priveVik.J(context)
    }

    fun isInitialized(): Boolean {
        return priveVik.K()
    }

    fun removeBiometry() {
        priveVik.L(context)
    }

    fun removeActivationLocally() {
        priveVik.N(context)
    }

    fun createSignatureHeaders(password: String?, biometryKey: ByteArray?, method: String, urlPath: String, request: String): Map<String, String> {
        // The password wins when both are given; giving neither throws IllegalStateException.
        val authentication = if (password != null) {
            b_2.h(password)
        } else if (biometryKey != null) {
            b_2.f(biometryKey)
        } else {
            throw IllegalStateException("Invalid request signature, password or biometry must not be null")
        }

        val header = priveVik.O(context, authentication, "POST", urlPath, request.toByteArray())

        // The map holds a single entry, header name to header value.
        return buildMap<String, String> {
            this[header.a] = header.b
        }
    }

    suspend fun fetchBiometryKey(prompt: BiometricPrompt): ByteArray {
        return suspendCoroutine { cont ->
            priveVik.n(
                prompt.context,
                prompt.activity,
                prompt.title,
                prompt.description,
                object: eo.f_2 {
                    // Every cancel, whatever userCancelled says, surfaces as
                    // CancellationException.
                    override fun a(userCancelled: Boolean) {
                        cont.resumeWithException(CancellationException())
                    }

                    override fun c(error: io.a_2) {
                        cont.resumeWithException(error)
                    }

                    override fun b(biometricKeyData: eo.d_2) {
                        cont.resume(biometricKeyData.b())
                    }
                })
        }
    }

    /**
     * Returns true on success; a failure throws rather than returning false.
     */
    suspend fun removeActivation(password: String): Boolean {
        return suspendCoroutine { cont ->
            priveVik.U(context, password, object: oo.e_2 {
                override fun a(t: Throwable) {
                    cont.resumeWithException(t)
                }

                override fun b() {
                    cont.resume(true)
                }
            })
        }
    }

    private val deviceName: String
        get() {
            // Locale.ROOT keeps uppercasing independent of the device language.
            val manufacturer = Build.MANUFACTURER.uppercase(
                Locale.ROOT
            )
            val model = Build.MODEL.uppercase(
                Locale.ROOT
            )
            // Avoids repeating the brand: manufacturer "X" with model "X 10" gives "X 10", with
            // model "Y5" gives "X Y5".
            return if (model.contains(manufacturer)) {
                model
            } else "$manufacturer $model"
        }
}
