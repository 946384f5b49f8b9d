/*
 * Wraps four remote clients and a response mapper, each built lazily from one shared
 * configuration, and turns their answers into screen models and exclusion states. Popup loaders
 * fetch the popup bundle and map one popup from it. State checks read the player's self-exclusion
 * limits. Submitting an exclusion first reads the current data version and then posts the request
 * with it. The countdown flows take server time once, take the end date of the first limit, and
 * count down locally in fixed ticks. Apart from the lazily created clients, no state is kept
 * between calls.
 */
package app.brand2

import domain.CoolOffStatus
import domain.ExclusionRequest
import domain.ExclusionResult
import domain.OtpStatus
import domain.SetExclusionResult
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapping.ResponseMapper
import app.model.screen.Countdown
import app.model.screen.LongExclusion
import app.model.screen.LoginCountdown
import app.exclusion.PanicButtonApi
import app.exclusion.PanicButtonRemoteConfig
import app.exclusion.SelfExclusionApi
import app.exclusion.ServerTimeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import panicbutton.model.response.CountdownPopupResponse
import panicbutton.model.response.RestrictionPopupOptionResponse
import panicbutton.model.response.SolbevioLoginResponse
import panicbutton.model.response.SolbevioPopupsResponse
import panicbutton.model.response.SelfExclusionLimitResponse
import panicbutton.model.response.SetSelfExclusionResponse

class ExclusionRepository(
    private val configuration: ServiceConfiguration,
    appHeadersProvider: ParamsProvider,
    playerIdProvider: NameProvider
) {
    /**
     * Each client is built on the first read of its getter, not when the repository is built, so
     * an unused client is never created; all of them share the same header and player-id
     * providers.
     */
    private val sessionApiLazy: Lazy<PanicButtonApi> = lazy {
        createSessionApi(configuration, appHeadersProvider, playerIdProvider)
    }

    private val toggleApiLazy: Lazy<PanicButtonRemoteConfig> = lazy {
        createToggleApi(configuration, appHeadersProvider, playerIdProvider)
    }

    private val otpApiLazy: Lazy<ServerTimeApi> = lazy {
        createOtpApi(configuration, appHeadersProvider, playerIdProvider)
    }

    private val exclusionApiLazy: Lazy<SelfExclusionApi> = lazy {
        createExclusionApi(configuration, appHeadersProvider, playerIdProvider)
    }

    private val analyticsLazy: Lazy<ResponseMapper> = lazy { createResponseMapper() }

    private val sessionApi: PanicButtonApi
        get() = sessionApiLazy.value

    private val toggleApi: PanicButtonRemoteConfig
        get() = toggleApiLazy.value

    private val otpApi: ServerTimeApi
        get() = otpApiLazy.value

    private val exclusionApi: SelfExclusionApi
        get() = exclusionApiLazy.value

    private val analytics: ResponseMapper
        get() = analyticsLazy.value

    /**
     * Picks the second restriction option list; loadItems passes it to withSession, while
     * recordsOf picks the first list for loadRecords.
     */
    private fun itemsOf(it: SolbevioPopupsResponse): List<RestrictionPopupOptionResponse> =
        it.secondRestrictionPopupOptions

    private fun recordsOf(it: SolbevioPopupsResponse): List<RestrictionPopupOptionResponse> =
        it.firstRestrictionPopupOptions

    /**
     * Only the first limit is used; the result is null when limits is null or empty, which the
     * countdown and cool-off paths treat as no active exclusion.
     */
    private suspend fun loadFirstRecord(
        playerId: String,
        sessionToken: String
    ): SelfExclusionLimitResponse? {
        val response = exclusionApi.getPlayerSelfExclusion(playerId, sessionToken)
        return response.limits?.firstOrNull()
    }

    /**
     * Used as the gate in checkExclusion, so a disabled feature never reaches the exclusion
     * service.
     */
    suspend fun checkFeatureEnabled(): Boolean {
        return toggleApi.fetchPanicButtonShown()
    }

    // Reads the current exclusion to obtain its reference, then submits the requested one.
    private suspend fun submitExclusion(
        playerId: String,
        sessionToken: String,
        request: ExclusionRequest,
        code: String?
    ): HttpResponse {
        // The data version is read fresh for each submission, so every call costs one read and one
        // write, and the reference always comes from the latest server state.
        val referenceId = exclusionApi.getPlayerSelfExclusion(playerId, sessionToken).dataVersions
        return exclusionApi.setPlayerSelfExclusion(
            playerId,
            sessionToken,
            request.kind,
            request.durationUnit,
            request.duration,
            referenceId,
            code
        )
    }

    private fun createToggleApi(
        configuration: ServiceConfiguration,
        appHeadersProvider: ParamsProvider,
        playerIdProvider: NameProvider
    ): PanicButtonRemoteConfig {
        return PanicButtonRemoteConfig(
            configuration.contentUrl,
            configuration.remoteConfigSettings,
            configuration.clientSettings,
            appHeadersProvider,
            playerIdProvider
        )
    }

    private fun createResponseMapper(): ResponseMapper {
        return ResponseMapper()
    }

    private fun createExclusionApi(
        configuration: ServiceConfiguration,
        appHeadersProvider: ParamsProvider,
        playerIdProvider: NameProvider
    ): SelfExclusionApi {
        return SelfExclusionApi(
            configuration.selfExclusionUrl,
            configuration.clientSettings,
            appHeadersProvider,
            playerIdProvider
        )
    }

    private fun createOtpApi(
        configuration: ServiceConfiguration,
        appHeadersProvider: ParamsProvider,
        playerIdProvider: NameProvider
    ): ServerTimeApi {
        return ServerTimeApi(
            configuration.contentUrl,
            configuration.clientSettings,
            appHeadersProvider,
            playerIdProvider
        )
    }

    private fun createSessionApi(
        configuration: ServiceConfiguration,
        appHeadersProvider: ParamsProvider,
        playerIdProvider: NameProvider
    ): PanicButtonApi {
        return PanicButtonApi(
            configuration.contentUrl,
            configuration.clientSettings,
            appHeadersProvider,
            playerIdProvider
        )
    }

    /**
     * The popup bundle is fetched once; its restriction popup supplies the shared header, and
     * block chooses which option list goes with it.
     */
    private suspend fun withSession(
        block: (SolbevioPopupsResponse) -> List<RestrictionPopupOptionResponse>
    ): LongExclusion {
        val popups = sessionApi.fetchPopups()
        return analytics.toOptions(popups.restrictionPopup, block(popups))
    }

    private fun buildCountdown(
        response: CountdownPopupResponse,
        duration: PanicButtonDuration
    ): Countdown {
        return analytics.toPanicStatus(response, duration)
    }

    private fun buildLoginCountdown(
        response: SolbevioLoginResponse,
        duration: PanicButtonDuration
    ): LoginCountdown {
        return analytics.toPanicDetail(response, duration)
    }

    // Emits the mapped popup with the remaining exclusion time on every tick, then null once it has run out.
    private fun <T, R> countdownFlow(
        playerId: String,
        sessionToken: String,
        fetch: suspend () -> T,
        map: (T, PanicButtonDuration) -> R
    ): Flow<R?> {
        return flow<R?> {
            // Server time is fetched only once per collection, and later ticks subtract timeout
            // locally instead of asking the server again.
            val serverTime = otpApi.getServerTime()
            val firstRecord = loadFirstRecord(playerId, sessionToken)
            val popup = fetch()
            // Null when there is no limit or it has no end date; the loop is then skipped and only
            // null is emitted.
            var remaining = firstRecord?.endDate?.let { it - serverTime }
            // Example: with 1200 ms left, the flow emits with 1200, 700 and 200 ms, then remaining
            // becomes -300 ms, the loop ends and null follows.
            while (remaining != null && remaining.isPositive()) {
                // Inside the loop firstRecord is never null, so these fallbacks apply only when
                // the limit lacks its duration or unit.
                val amount = firstRecord?.duration ?: 1
                val unit = firstRecord?.durationUnit ?: ""
                emit(map(popup, PanicButtonDuration(amount, unit, remaining)))
                delay(timeout)
                remaining -= timeout
            }
            // Null marks the end of the countdown, both after it runs out and when there was never
            // anything to count down.
            emit(null)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun loadRecords(): LongExclusion = withSession(::recordsOf)

    suspend fun loadDetails(email: String) =
        analytics.toEmailCode(sessionApi.fetchPopups().pinPopup, email)

    // The permanent exclusion's offer (panicbutton2) reads fetchStatus, the permanently excluded dialog (panic.ui)
    // reads fetchLimits: each gets its popup.
    suspend fun fetchStatus() =
        analytics.toDetails(sessionApi.fetchPopups().rvoPopup)

    suspend fun fetchLimits() =
        analytics.toSummary(sessionApi.fetchPopups().rvoBlockedPopup)

    suspend fun fetchSettings() =
        analytics.toPanicCode(sessionApi.fetchPopups().introPopup)

    suspend fun loadItems(): LongExclusion = withSession(::itemsOf)

    /**
     * A single permanent limit anywhere in the list wins. For example, units [Days, Permanent]
     * give PERMANENTLY_EXCLUDED, and any list with no permanent limit gives TEMPORARILY_EXCLUDED.
     */
    suspend fun checkExclusion(playerId: String, sessionToken: String): ExclusionResult {
        if (!checkFeatureEnabled()) return ExclusionResult.FEATURE_DISABLED

        val limits = exclusionApi.getPlayerSelfExclusion(playerId, sessionToken).limits
        if (limits.isNullOrEmpty()) return ExclusionResult.NOT_EXCLUDED

        for (limit in limits) {
            if (limit.durationUnit == "Permanent") {
                return ExclusionResult.PERMANENTLY_EXCLUDED
            }
        }
        return ExclusionResult.TEMPORARILY_EXCLUDED
    }

    suspend fun setSelfExclusion(
        playerId: String,
        sessionToken: String,
        code: String,
        request: ExclusionRequest
    ): SetExclusionResult {
        val response = submitExclusion(playerId, sessionToken, request, code)
        // Only the BadRequest status has its body read for an error code. Every other status except OK
        // maps to UNKNOWN without reading the body.
        if (response.status != HttpStatusCode.OK) {
            if (response.status == HttpStatusCode.BadRequest) {
                val body: SetSelfExclusionResponse = response.body()
                // Each known error code maps to one OTP outcome, and an unrecognised code falls
                // back to UNKNOWN.
                when (body.errorCode) {
                    150100 -> return SetExclusionResult.OTP_LIMIT_REACHED
                    150101 -> return SetExclusionResult.WRONG_OTP
                    150102 -> return SetExclusionResult.EXPIRED_OTP
                    else -> return SetExclusionResult.UNKNOWN
                }
            } else {
                return SetExclusionResult.UNKNOWN
            }
        }
        return SetExclusionResult.OK
    }

    suspend fun requestOtp(
        playerId: String,
        sessionToken: String,
        request: ExclusionRequest
    ): OtpStatus {
        // This submits with no code. The BadRequest status is treated as the service asking for an OTP,
        // and OK as the exclusion being applied straight away.
        val response = submitExclusion(playerId, sessionToken, request, null)
        if (response.status == HttpStatusCode.BadRequest) {
            return OtpStatus.OTP_REQUIRED
        }
        // Any status other than BadRequest and OK, for example a server error, yields UNKNOWN.
        if (response.status == HttpStatusCode.OK) {
            return OtpStatus.EXCLUDED
        }
        return OtpStatus.UNKNOWN
    }

    fun observeExclusion(
        playerId: String,
        sessionToken: String
    ): Flow<Countdown?> {
        // The flow is cold, so each collection fetches the server time, the limits and the
        // countdown popup again.
        return countdownFlow(
            playerId,
            sessionToken,
            { sessionApi.fetchPopups().countdownPopup },
            { response, duration -> buildCountdown(response, duration) }
        )
    }

    fun observeOtpRequirement(
        playerId: String,
        sessionToken: String
    ): Flow<LoginCountdown?> {
        // Same countdown as observeExclusion, but the login response is mapped on each tick in
        // place of the countdown popup.
        return countdownFlow(
            playerId,
            sessionToken,
            { sessionApi.fetchLoginResponse() },
            { response, duration -> buildLoginCountdown(response, duration) }
        )
    }

    suspend fun checkCoolOff(
        playerId: String,
        sessionToken: String
    ): CoolOffStatus {
        // Unlike countdownFlow, a remaining time of exactly zero is not treated as ended here. It
        // reaches inWholeDays as 0 days and yields LESS_THAN_WEEK.
        val serverTime = otpApi.getServerTime()
        val firstRecord = loadFirstRecord(playerId, sessionToken)
        val endDate = firstRecord?.endDate ?: return CoolOffStatus.NONE

        val remaining = endDate - serverTime
        if (remaining.isNegative()) return CoolOffStatus.NONE

        // Whole days are truncated, so 6 days 23 hours counts as 6 (LESS_THAN_WEEK), 30 days 5
        // hours as 30 (LESS_THAN_MONTH), and 31 days as MORE_THAN_MONTH.
        val daysRemaining = remaining.inWholeDays
        if (daysRemaining < 7L) {
            return CoolOffStatus.LESS_THAN_WEEK
        }
        if (daysRemaining < 31L) {
            return CoolOffStatus.LESS_THAN_MONTH
        }
        return CoolOffStatus.MORE_THAN_MONTH
    }

    companion object {
        /**
         * Serves both as the delay between countdown emissions and as the amount taken off the
         * remaining time on each tick, so the two stay in step.
         */
        private val timeout = 500.milliseconds
    }
}
