package app.consent

import consent.service.BravoVelConfiguration

/**
 * Komponovač UID pro autorizaci requestů na Preference Center.
 *
 * @property configuration konfigurace PC SDK, ze které se získávají systémové kódy aplikace pro výpočet UID
 */
internal class UidComposer(private val configuration: BravoVelConfiguration) {

    /**
     * Komponuje UID, které je součástí autorizačního procesu každého requestu.
     *
     * @param playerId ID hráče
     * @return složené UID jako řetězec
     */
    fun composeUid(playerId: String): String = buildString {
        // The UID is the division code followed by the lowercase MD5 hex of the full system code
        // and the player ID, joined with no separator.
        append(configuration.app.divisionSystemCode)
        append(CryptoUtils.md5Hex("${configuration.app.fullSystemCode}$playerId").lowercase())
    }
}
