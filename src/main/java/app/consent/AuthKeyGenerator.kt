package app.consent

import consent.service.BravoVelConfiguration
import cz.garrimex.bravovel.model.dto.AuthKey
import kotlinx.datetime.Clock

/**
 * Generator klíčů pro autorizaci požadavků na Preference Center.
 *
 * Verifikace je vždy odvozena ze "sdíleného tajemství" (shared secret key) a dat klíče.
 * Pro výpočet se používá HMAC-SHA256.
 *
 * Výsledná verifikace je zkrácena na 32 znaků.
 *
 * @property configuration konfigurace se sdíleným tajemstvím (shared secret key), ze kterého se odvozuje verifikace tokenu
 */
internal class AuthKeyGenerator(private val configuration: BravoVelConfiguration) {

    /**
     * The 64-character HMAC hex is cut to its first 32 characters. If HMAC fails, the result is an
     * empty string, not null.
     */
    private fun computeVerification(value: String): String {
        return CryptoUtils.hmacSha256Hex(
            secret = configuration.sharedSecretValue,
            value = value
        )?.take(VERIFICATION_LENGTH) ?: ""
    }


    /**
     * Ze seznamu dvojic (klíč, hodnota) vygeneruje [AuthKey]. Může být 0...n.
     * Dvojice s hodnotou null se vynechávají.
     *
     * @param input dvojice typu (klíč, hodnota)
     * @return seznam [AuthKey]
     */
    fun generateKeys(input: Map<String, String?>): List<AuthKey> =
        input.entries.asSequence().mapNotNull { mapEntryToAuthKey(it) }.toList()

    /**
     * Zmapuje dvojici (klíč, hodnota) na [AuthKey], pokud hodnota není null
     *
     * @param entry dvojice typu (klíč, hodnota)
     * @return pokud je hodnota null, vrací null, jinak objekt typu [AuthKey]
     */
    private fun mapEntryToAuthKey(entry: Map.Entry<String, String?>): AuthKey? =
        entry.value?.let {
            createAuthKey(
                key = entry.key,
                value = it
            )
        }

    /**
     * Sestavuje objekt typu [AuthKey]
     *
     * @param key klíč autorizačního tokenu
     * @param value hodnota autorizačního tokenu
     * @return objekt [AuthKey]
     */
    private fun createAuthKey(key: String, value: String): AuthKey {
        // The timestamp is whole epoch seconds, read separately for each key, so keys from one
        // call may differ by a second.
        val now = Clock.System.now()
        val timestamp = now.epochSeconds.toString()

        return AuthKey(
            key = key,
            value = value,
            timestamp = timestamp,
            sharedSecretKey = configuration.sharedSecretKey
        ).apply {
            // Verification is computed after construction because it covers the key's own data.
            verification = computeVerification(this.data)
        }
    }

    companion object {
        private const val VERIFICATION_LENGTH = 32
    }
}
