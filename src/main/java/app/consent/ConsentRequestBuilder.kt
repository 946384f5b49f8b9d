package app.consent

import consent.service.BravoVelConfiguration
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.arguments.GetCurrentConsentsArguments
import cz.garrimex.bravovel.model.arguments.ManagedAuthKeysArguments
import cz.garrimex.bravovel.model.arguments.PutConsentArguments
import cz.garrimex.bravovel.model.arguments.UploadAppKeyArguments

/**
 * Stavitel requestů Preference Center.
 *
 * @property authKeyGenerator generátor klíčů pro autorizaci
 * @property uidComposer komponovač UID pro autorizaci každého PC SDK requestu
 * @property configuration konfigurace Preference Centru
 */
internal class ConsentRequestBuilder(
    private val authKeyGenerator: AuthKeyGenerator,
    private val uidComposer: UidComposer,
    private val configuration: BravoVelConfiguration,
) {
    /**
     * Vygeneruje autorizační klíče, které jsou součástí každého requestu k Preference Centru.
     *
     * @param playerId ID hráče
     * @param appKey klíč aplikace, resp. zařízení
     * @param purposes seznam účelů, ke kterým se klíč generuje
     * @return seznam autorizačních klíčů
     */
    private fun buildAuthKeys(
        playerId: String?,
        appKey: String?,
        purposes: List<Purpose> = emptyList()
    ) = authKeyGenerator.generateKeys(
        mapOf(
            "uid" to composePlayerUid(playerId),
            AuthKeyResolver.resolveKey(
                purposes = purposes,
                keyFromConfiguration = configuration.app.key
            ) to appKey
        )
    )

    /**
     * Komponuje UID hráče.
     * Pokud ID hráče chybí, vrací null.
     *
     * @param playerId ID hráče
     * @return složené UID hráče nebo null
     */
    private fun composePlayerUid(playerId: String?) = playerId?.let(uidComposer::composeUid)

    /**
     * Vrací argumenty pro získání seznamu účelů, ke kterým existuje souhlas nebo odmítnutí.
     *
     * @param playerId ID hráče
     * @param appKey klíč aplikace
     * @param purposes seznam účelů, ke kterým se klíč generuje
     * @return argumenty pro získání seznamu účelů, ke kterým existuje souhlas nebo odmítnutí
     */
    fun buildGetCurrentConsentsArguments(
        playerId: String,
        appKey: String,
        purposes: List<Purpose>,
    ) = GetCurrentConsentsArguments(
        purposes = purposes,
        authKeys = buildAuthKeys(
            playerId = playerId,
            appKey = appKey,
            purposes = purposes
        )
    )

    /**
     * Vrací argumenty se spravovanými autorizačními klíči.
     *
     * @param playerId ID hráče
     * @param appKey klíč aplikace
     * @return argumenty se spravovanými autorizačními klíči
     */
    fun buildManagedAuthKeysArguments(playerId: String?, appKey: String?) = ManagedAuthKeysArguments(
        authKeys = buildAuthKeys(
            playerId = playerId,
            appKey = appKey,
        )
    )

    /**
     * Vrací data a verifikaci prvního autorizačního klíče vygenerovaného pro hráče.
     *
     * @param uid ID hráče
     * @return data a verifikace klíče jako řetězec, nebo null
     */
    fun findDataAndVerification(uid: String?) = buildAuthKeys(
        playerId = uid,
        appKey = null
    ).firstOrNull()?.dataAndVerification

    /**
     * Vrací argumenty pro uložení souhlasu/odmítnutí na Preference Center.
     *
     * @param playerId ID hráče
     * @param appKey klíč aplikace
     * @param purpose účel, ke kterému se souhlas/odmítnutí vztahuje
     * @param status stav, zda se jedná o souhlas nebo odmítnutí
     * @return argumenty pro uložení souhlasu/odmítnutí
     */
    fun buildPutConsentArguments(
        playerId: String?,
        appKey: String,
        purpose: Purpose,
        status: RemoteConsentStatus,
    ) = PutConsentArguments(
        purpose = purpose,
        status = status,
        appKey = appKey,
        authKeys = buildAuthKeys(
            playerId = playerId,
            appKey = appKey,
            purposes = listOf(purpose)
        )
    )

    /**
     * Vrací argumenty pro uložení klíče aplikace, resp. zařízení na Preference Center.
     *
     * @param playerId ID hráče
     * @param appKey klíč aplikace
     */
    fun buildUploadAppKeyArguments(playerId: String, appKey: String) =
        UploadAppKeyArguments(authKeys = buildAuthKeys(playerId, appKey), appValue = appKey)
}
