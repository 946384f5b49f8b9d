package app.consent

import android.util.Log
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Pomocné funkce pro výpočet kryptografických hashů.
 *
 */
internal object CryptoUtils {

    /**
     * Vrací MD5 hash ze vstupního řetězce.
     *
     * @param value vstup pro MD5 hash
     * @return výstup v podobě MD5 hashe
     */
    fun md5Hex(value: String): String = try {
        // MD5 gives 16 bytes, which is 32 hex characters.
        val messageDigest = MessageDigest.getInstance("MD5")
        messageDigest
            .digest(
                value.toByteArray(Charsets.UTF_8)
            )
            .toHexString()
    } catch (e: NoSuchAlgorithmException) {
        // On failure, the unhashed input is returned instead of a hash.
        e.localizedMessage?.let { Log.d("CryptoUtils", it) }
        value
    } catch (e: UnsupportedEncodingException) {
        e.localizedMessage?.let { Log.d("CryptoUtils", it) }
        value
    }

    /**
     * Vrací HMAC-SHA256 hash ze vstupního řetězce s klíčem.
     *
     * @param secret tajný klíč
     * @param value vstup do HMAC-SHA256 hashe
     * @return výstup v podobě HMAC-SHA256 hashe
     */
    fun hmacSha256Hex(secret: String, value: String): String? {
        val hmac = try {
            Mac.getInstance("HmacSHA256")
        } catch (e: NoSuchAlgorithmException) {
            e.localizedMessage?.let { Log.d("CryptoUtils", it) }
            // A missing algorithm yields null rather than an exception, so callers must handle
            // null.
            null
        } ?: return null

        val secretKeySpec = SecretKeySpec(
            secret.encodeToByteArray(),
            "HmacSHA256"
        )

        return try {
            // init must come before doFinal. A key this Mac rejects yields null.
            hmac.init(secretKeySpec)

            hmac
                .doFinal(value.encodeToByteArray())
                ?.toHexString()
        } catch (e: InvalidKeyException) {
            e.localizedMessage?.let { Log.d("CryptoUtils", it) }
            null
        }
    }
}
