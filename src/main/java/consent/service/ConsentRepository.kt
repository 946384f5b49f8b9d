/*
 * Keeps the consents of purposes in step between the server, the local consent database and the
 * stored auth keys, and decides whether the consent bar is shown. Each read or observation first
 * runs a sync. With authentication data, the current consents are fetched from the server and
 * cached. Expired consent bar consents are then deleted. Changes go through
 * updateConsentWithDependants and changeConsent. These skip values that are already stored, push
 * the change to the server when authentication data is given, and write successful results to the
 * database. resolveConsentBar may first load managed auth keys from the server, and it is the only
 * method that takes the mutex.
 */
package consent.service

import app.consent.ConsentFactory
import app.consent.ConsentRequestBuilder
import app.consent.TimeConversions
import app.consent.BooleanUtils
import app.preferences.consent.AuthKeyRepository
import app.preferences.consent.ConsentPreferences
import cz.garrimex.bravovel.db.BravoVelDatabase
import cz.garrimex.bravovel.model.App
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.ConsentBar
import cz.garrimex.bravovel.model.ConsentChangeResult
import cz.garrimex.bravovel.model.ConsentsState
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.entity.ConsentEntity
import cz.garrimex.bravovel.model.getDependantPurpose
import cz.garrimex.bravovel.model.webview.WebViewConsent
import cz.garrimex.bravovel.model.webview.WebViewConsents
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.encodeToString
import api.BravoVelApi
import api.json
import io.ktor.http.encodeURLParameter
import io.ktor.util.encodeBase64
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The injected clock is used only by resolveConsentBar, for its time windows and for the stored
 * redisplay time.
 */
class ConsentRepository internal constructor(
    private val api: BravoVelApi,
    private val database: BravoVelDatabase,
    private val configuration: BravoVelConfiguration,
    private val dataStore: ConsentPreferences,
    private val appKeysStore: AuthKeyRepository,
    private val argumentsComposer: ConsentRequestBuilder,
    private val consentFactory: ConsentFactory,
    private val clock: Clock = Clock.System,
) {
    /**
     * Taken only by resolveConsentBar, so concurrent bar resolutions run one at a time. Other
     * methods can still run while the bar is being resolved.
     */
    private val mutex = Mutex()

    /**
     * Removes expired consents of the consent bar purposes from the database.
     */
    private suspend fun syncLocalConsents() {
        // Only the consent bar purposes are passed, so expired consents of other purposes stay
        // cached.
        database.consentDao().deleteExpiredConsents(configuration.consentBarPurposes, configuration.validStatementExpiration)
    }

    /**
     * Default purposes use the device key, all other purposes the key of the configured app.
     */
    private fun authKeyTypeFor(purpose: Purpose): AuthKeyType {
        // Used per purpose by pushConsentChange. fetchRemoteConsents instead picks one key type
        // for a whole list.
        return if (purpose in Purposes.defaultPurposes) AuthKeyType.DEVICE else configuration.app.type
    }

    /**
     * Without authentication data nothing is fetched and only the local cleanup runs. The fetch
     * Result is ignored, so a failed request leaves the cache as it was. Cleanup runs after the
     * fetch, so freshly cached consents also go through it.
     */
    private suspend fun syncConsentsWithKeys(
        authenticationDataVerification: String?,
        purposes: List<Purpose>,
    ) {
        authenticationDataVerification?.let {
            fetchRemoteConsents(it, purposes)
        }
        syncLocalConsents()
    }

    /**
     * Produces the type's key name, a colon and the stored key. A key of that type is created
     * through getOrCreateAuthKey when needed.
     */
    suspend fun buildAuthKeyHeader(type: AuthKeyType): String {
        val key = type.key
        return "$key:${appKeysStore.getOrCreateAuthKey(type)}"
    }

    /**
     * All remote consents are fetched in a single request. The device key is used when all [purposes]
     * are default ones, otherwise the key of the configured app.
     */
    private suspend fun fetchRemoteConsents(
        authenticationDataVerification: String,
        purposes: List<Purpose>,
    ): Result<Unit> = runCatching {
        // A mixed list, such as one default and one non-default purpose, uses the app key for the
        // whole request.
        val type = if (purposes.all { it in Purposes.defaultPurposes }) AuthKeyType.DEVICE else configuration.app.type
        val appKey = appKeysStore.getOrCreateAuthKey(type)
        val consentsArguments = argumentsComposer.buildGetCurrentConsentsArguments(
            playerId = authenticationDataVerification,
            appKey = appKey,
            purposes = purposes,
        )
        val consentsResponses = api.getCurrentConsents(consentsArguments)
        // One entity is built for each requested purpose. A purpose missing from the response is
        // still written, with the status mapped from a null remote status and a null change time,
        // replacing what was cached.
        val cachedConsents = purposes.map { purpose ->
            val consentResponse = consentsResponses.firstOrNull { it.purpose == purpose }

            ConsentEntity(
                purpose = purpose,
                status = LocalConsentStatus.fromRemote(consentResponse?.status),
                statusChangedAt = consentResponse?.statusChangedAt,
            )
        }

        // An exception from the key store, argument building or the request is caught by
        // runCatching and returned as a failure before anything is inserted.
        database.consentDao().insertConsents(cachedConsents)
    }

    /**
     * Without authentication the change is only made locally, otherwise it is sent to the server.
     * A successful change is stored in the database.
     */
    private suspend fun changeConsent(
        authenticationDataVerification: String?,
        purpose: Purpose,
        shouldUpdateAll: Boolean,
    ): ConsentChangeResult {
        // Null when the purpose has no stored consent. Null never equals the requested Boolean, so
        // an unstored purpose is always changed.
        val currentValue = database.consentDao().getConsent(purpose)?.status
            ?.equals(LocalConsentStatus.CONSENTED)
        // Example: stored CONSENTED and shouldUpdateAll true give true == true, so NoOp is
        // returned without touching the server or the database.
        if (currentValue == shouldUpdateAll) {
            return ConsentChangeResult.NoOp
        }
        // The local-only success takes its change time from nowDateTime.
        val result = if (authenticationDataVerification == null) {
            ConsentChangeResult.Success(
                purpose = purpose,
                isConsented = shouldUpdateAll,
                statusChangedAt = nowDateTime(),
            )
        } else {
            pushConsentChange(authenticationDataVerification, purpose, shouldUpdateAll)
        }
        when (result) {
            is ConsentChangeResult.Success -> {
                // The stored status comes from the requested value. The change time comes from the
                // result, which on the server path is the time in the server response.
                database.consentDao().insertConsent(
                    ConsentEntity(
                        purpose = result.purpose,
                        status = LocalConsentStatus.fromBoolean(shouldUpdateAll),
                        statusChangedAt = result.statusChangedAt,
                    ),
                )
            }
            is ConsentChangeResult.Error, ConsentChangeResult.NoOp -> Unit
        }
        return result
    }

    /**
     * The consent is marked as syncing while the change is sent. When sending fails, the stored status
     * is set to the opposite of the requested one.
     */
    private suspend fun pushConsentChange(
        authenticationDataVerification: String,
        purpose: Purpose,
        status: Boolean,
    ): ConsentChangeResult {
        // Marking SYNCING before the request lets database observers see the pending state. On
        // success, the insert in changeConsent replaces that mark.
        database.consentDao().updateConsentStatus(purpose, LocalConsentStatus.SYNCING)
        val type = authKeyTypeFor(purpose)
        val authKey = appKeysStore.getOrCreateAuthKey(type)
        val putArguments = argumentsComposer.buildPutConsentArguments(
            playerId = authenticationDataVerification,
            appKey = authKey,
            purpose = purpose,
            status = if (status) RemoteConsentStatus.CONSENTED else RemoteConsentStatus.REVOKED,
        )
        val result = runCatching {
            // first throws when no returned entry has this purpose. runCatching turns that, like
            // any request error, into an Error result.
            val response = api.putConsent(putArguments).first { it.purpose == purpose }
            ConsentChangeResult.Success(
                purpose = response.purpose ?: purpose,
                isConsented = response.status.booleanValue,
                statusChangedAt = response.statusChangedAt,
            )
        }
        // The fallback writes the opposite of the requested status, assuming that was the status
        // before. This matches changeConsent, which only calls here when the stored value differs
        // from the request. It also replaces the SYNCING mark.
        return result.getOrElse { error ->
            database.consentDao()
                .updateConsentStatus(purpose, LocalConsentStatus.fromBoolean(!status))
            ConsentChangeResult.Error(purpose, error)
        }
    }

    suspend fun getAuthKey(type: AuthKeyType): String? = appKeysStore.getAuthKey(type)

    fun findDataAndVerification(authenticationDataVerification: String?): String? {
        return argumentsComposer.findDataAndVerification(authenticationDataVerification)
    }

    /**
     * Loads the managed auth keys from the server and stores them locally, then fetches the consents
     * of the consent bar purposes.
     */
    private suspend fun loadAuthKeys(
        authenticationMark: String,
    ): Result<Result<Unit>> = runCatching {
        // The device key is read as stored, so it may be null here and is passed to the request as
        // it is.
        val deviceKey = appKeysStore.getAuthKey(AuthKeyType.DEVICE)
        val managedAuthKeysArguments = argumentsComposer.buildManagedAuthKeysArguments(
            playerId = authenticationMark,
            appKey = deviceKey,
        )
        val managedAuthKeysResponse = api.getManagedAuthKeys(managedAuthKeysArguments)

        // Server entries are matched by key name, one for the configured app and one for the
        // device type.
        val appAuthKey = managedAuthKeysResponse.firstOrNull { it.key == configuration.app.key }
        val deviceAuthKey = managedAuthKeysResponse.firstOrNull { it.key == AuthKeyType.DEVICE.key }

        // Entries are keyed by the auth key type, so a key missing from the response is uploaded
        // under its own type.
        mapOf(configuration.app.type to appAuthKey, AuthKeyType.DEVICE to deviceAuthKey).forEach { (keyType, key) ->
            if (key == null) {
                // A key the server does not list is uploaded from the local store.
                uploadAppKey(keyType, authenticationMark)
            } else {
                // An entry with a null value is neither stored nor uploaded.
                key.value?.let { appKeysStore.setAuthKey(keyType, it) }
            }
        }

        // This Result becomes the inner value, so a failed consent fetch does not fail the outer
        // Result. resolveConsentBar ignores both.
        fetchRemoteConsents(authenticationMark, configuration.consentBarPurposes)
    }

    private suspend fun uploadAppKey(type: AuthKeyType, authMark: String) {
        // Uses the local key of the given type, creating one if none is stored.
        val deviceKey = appKeysStore.getOrCreateAuthKey(type)
        val arguments = argumentsComposer.buildUploadAppKeyArguments(authMark, deviceKey)
        api.uploadAppKey(arguments)
    }

    private fun buildConsentUrl(authenticationDataVerification: String?): String {
        val url = configuration.webLinksConfiguration.baseUrl
        val appKey = configuration.app.divisionSystemCode
        val encodeData = argumentsComposer.findDataAndVerification(authenticationDataVerification)
        // The locale is fixed. Without verification data authKeys is left empty, for example
        // baseUrl?locale=cs-CZ&key=CODE&authKeys=.
        return "$url?locale=cs-CZ&key=$appKey&authKeys=${encodeData?.let { it.encodeURLParameter() }.orEmpty()}"
    }

    /**
     * Local date-time in the device's current time zone, taken from Clock.System.
     */
    private fun nowDateTime() = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

    suspend fun getConsent(
        authenticationDataVerification: String?,
        purpose: Purpose,
    ): Consent {
        // The sync runs before the read, so an authenticated call returns the freshly fetched
        // value. An unstored purpose reaches the factory as a null entity.
        syncConsentsWithKeys(authenticationDataVerification, listOf(purpose))
        val consent = database.consentDao().getConsent(purpose)
        return consentFactory.create(purpose, consent).toConsent()
    }

    suspend fun buildWebViewConsents(
        authenticationDataVerification: String?,
        purposes: List<Purpose>,
    ): String {
        syncConsentsWithKeys(authenticationDataVerification, purposes)
        // Only the first emission is taken, giving a one-time snapshot rather than an observation.
        val consentsFlow = database.consentDao().observeConsents(purposes)
        val webViewConsents = consentsFlow.first().map { consent ->
            WebViewConsent(
                app = configuration.app.key,
                purpose = consent.purpose,
                isConsented = BooleanUtils.toInt(consent.status == LocalConsentStatus.CONSENTED),
            )
        }
        val deviceKey = appKeysStore.getOrCreateAuthKey(AuthKeyType.DEVICE)
        // The list goes into exactly one of the two list arguments, chosen by the configured app,
        // and the other gets null. The JSON string is then Base64-encoded.
        return json.encodeToString(
            WebViewConsents(
                deviceKey,
                webViewConsents.takeIf { configuration.app != App.GARRIMEX_KLUB },
                webViewConsents.takeIf { configuration.app == App.GARRIMEX_KLUB },
            ),
        ).encodeBase64()
    }

    /**
     * Consecutive equal Consent values are dropped by distinctUntilChanged.
     */
    fun observeConsent(
        authenticationDataVerification: String?,
        purpose: Purpose,
    ): Flow<Consent> = (
        flow {
            // The sync runs once per collector, before the database is observed. flatMapLatest
            // then switches to the database flow, so later database changes are emitted without
            // syncing again.
            syncConsentsWithKeys(authenticationDataVerification, listOf(purpose))
            emit(Unit)
        }.flatMapLatest {
            database.consentDao().observeConsents(listOf(purpose))
        }.map { consentEntities ->
            val entity = consentEntities.find { it.purpose == purpose }
            // A purpose absent from the database reaches the factory as a null entity.
            consentFactory.create(purpose, entity).toConsent()
        }
    ).distinctUntilChanged()

    fun observeConsents(
        authenticationDataVerification: String?,
        purposes: List<Purpose>,
    ): Flow<ConsentsState> = (
        flow {
            syncConsentsWithKeys(authenticationDataVerification, purposes)
            emit(Unit)
        }.flatMapLatest {
            database.consentDao().observeConsents(purposes)
        }.map { consentEntities ->
            ConsentsState(
                consents = purposes.map {
                    // Consents follow the order of purposes, one for each requested purpose even
                    // when it is not stored.
                    consentFactory.create(it, consentEntities.find { entity -> entity.purpose == it }).toConsent()
                },
                accountConsentsLink = buildConsentUrl(authenticationDataVerification),
                moreInfoLink = configuration.webLinksConfiguration.moreInfoLink,
                appAuthKey = buildAuthKeyHeader(configuration.app.type),
                deviceAuthKey = buildAuthKeyHeader(AuthKeyType.DEVICE),
            )
        }
    ).distinctUntilChanged()

    /**
     * When the dependant purpose is consented, it is first changed to the opposite status. The purpose
     * itself is changed unless that first change fails.
     */
    suspend fun updateConsentWithDependants(
        authenticationDataVerification: String?,
        purpose: Purpose,
        shouldUpdateAll: Boolean,
    ): ConsentChangeResult {
        // A purpose without a dependant is changed directly.
        val dependantPurpose = purpose.getDependantPurpose()
            ?: return changeConsent(authenticationDataVerification, purpose, shouldUpdateAll)
        val dependantConsent = database.consentDao().getConsent(dependantPurpose)
        val dependantStatus = dependantConsent?.status?.equals(LocalConsentStatus.CONSENTED)
        // Example: turning a purpose on while its dependant is consented first revokes the
        // dependant. Turning it off while the dependant is consented requests consent for the
        // dependant, which changeConsent returns as NoOp.
        val currentConsent = if (dependantStatus == true) {
            changeConsent(authenticationDataVerification, dependantPurpose, shouldUpdateAll.not())
        } else {
            null
        }
        // Only an Error stops here. Success, NoOp or no dependant change all fall through to the
        // purpose's own change, whose result is returned.
        val currentConsentError = (currentConsent as? ConsentChangeResult.Error)
        return currentConsentError ?: changeConsent(authenticationDataVerification, purpose, shouldUpdateAll)
    }

    /**
     * Decides whether the [ConsentBar] is displayed. It is displayed when no consents are stored. It is not
     * displayed when all purposes are consented, when a consent changed within the checked time window, or when
     * it was redisplayed within the repeated display window unless [ignoreBarPreviousDisplaying] is set.
     * Otherwise the redisplay time is stored and the bar is displayed.
     */
    suspend fun resolveConsentBar(
        authenticationMark: String? = null,
        ignoreBarPreviousDisplaying: Boolean = false,
    ): ConsentBar = mutex.withLock {
        // Auth key loading runs inside the lock and its Result is discarded, so failures there do
        // not block the bar decision.
        authenticationMark?.let { loadAuthKeys(it) }
        syncLocalConsents()

        val consents = database.consentDao().getConsents(configuration.consentBarPurposes)

        // The size check makes a purpose with no stored consent count as not consented.
        val allPurposesConsented = consents.size == configuration.consentBarPurposes.size &&
                consents.all { it.status == LocalConsentStatus.CONSENTED }

        val atLeastOneConsented = consents.any { it.status == LocalConsentStatus.CONSENTED }

        // With at least one consented purpose the repeated display window applies; otherwise the
        // recheck window applies.
        val timeWindowToCheck = if (atLeastOneConsented) {
            configuration.repeatedDisplayExpiration
        } else {
            configuration.recheckExpiration
        }

        val timeWindowStart = clock.now().minus(timeWindowToCheck)

        // Any stored change time inside the window counts, whatever the status. For instance, with
        // a 30-day window a change made 10 days ago suppresses the bar.
        val hasDisplayedRecently = consents.any { consent ->
            val instant = consent.statusChangedAt?.let { with(TimeConversions) { it.toTimestamp() } }
            instant != null && instant > timeWindowStart
        }

        // The repeated display window is applied again, here against the stored redisplay time. A
        // missing time counts as not shown.
        val monthAgo = clock.now().minus(configuration.repeatedDisplayExpiration)
        val redisplayedAt = dataStore.getConsentBarRedisplayedAt()
        val alreadyShownThisMonth = redisplayedAt?.let { with(TimeConversions) { it.toTimestamp() } }
            ?.let { it >= monthAgo }
            ?: false

        // Order matters. An empty result displays the bar before any other check and without
        // storing a redisplay time.
        when {
            consents.isEmpty() -> ConsentBar.Display(authenticationMark)
            allPurposesConsented || hasDisplayedRecently -> ConsentBar.DoNotDisplay
            alreadyShownThisMonth && !ignoreBarPreviousDisplaying -> ConsentBar.DoNotDisplay
            else -> {
                // Storing the time makes later calls within the repeated display window return
                // DoNotDisplay, unless ignoreBarPreviousDisplaying is set.
                dataStore.setConsentBarRedisplayedAt(TimeConversions.currentTime(clock))
                ConsentBar.Display(authenticationMark)
            }
        }
    }

    private suspend fun updateAllConsents(authenticationDataVerification: String?, shouldUpdateAll: Boolean): List<ConsentChangeResult> {
        // Purposes are updated one after another in consentBarPurposes order, and the results keep
        // that order.
        return coroutineScope {
            configuration.consentBarPurposes.map {
                updateConsentWithDependants(authenticationDataVerification, it, shouldUpdateAll)
            }
        }
    }

    suspend fun loadAllConsents(authenticationDataVerification: String): List<ConsentChangeResult> {
        // Requests the non-consented status for every consent bar purpose, including dependants as
        // updateConsentWithDependants handles them.
        return updateAllConsents(authenticationDataVerification, false)
    }

    suspend fun refreshAllConsents(authenticationDataVerification: String): List<ConsentChangeResult> {
        // Requests the consented status for every consent bar purpose, revoking consented
        // dependants first.
        return updateAllConsents(authenticationDataVerification, true)
    }
}
