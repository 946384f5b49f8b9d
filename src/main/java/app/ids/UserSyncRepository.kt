/*
 * Logs a player in through lansaRo, stores the resulting session, and spreads it to the consent,
 * chat, SignalR, rating, bonus, profile, limits, personalization and push-token collaborators. On
 * logout it undoes that state again. The two login paths, syncFromRemote and uploadDocument, both
 * end in syncLoginResult, which runs its steps in a fixed order. Unwrapped steps abort the steps
 * after them when they fail, while steps wrapped in runCatching are best-effort. The stored user
 * returned by userDao.refreshTickets supplies the token and playerId for later remote calls, and a
 * null user makes those methods return early. Balance and session refresh failures pass through
 * retryOnError, which may log out, refresh the session or rethrow.
 */
package app.ids

import android.os.SystemClock
import app.auth.isIgnoredError
import app.integration.model.UserInfoEntity
import app.bonus.banner.UserBonusRepository
import app.playerdata.PlayerInfoRepository
import app.rating2.GooglePlayRatingDataStore
import accountmapping.LoginSessionMapper
import accountmapping.PlayerProfileMapper
import app.myaccount.config.MyAccountConfigRepository
import app.preferences.AgeLimitPreferences
import app.preferences.ConsentState
import app.preferences.LoggedUser
import app.preferences.UserRepository
import app.user.data.DrawRepository
import app.user.data.TicketRepository
import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.consent3.LoginChallenges
import app.consent3.LoginResponseBundle
import app.network.factory.SignalrConnectionManager
import app.chat.ChatPresenter
import app.sso.client.LoginService
import cz.garrimex.loterie.personalization.data.PersonalizationRequestBody
import personalization.PersonalizationRepository
import consent.service.ConsentRepository
import fcm.registration.FcmTokenRegistrar
import app.rglimits.RgLimitsRepository
import cz.garrimex.lansaro.model.response.login.LoginResponse
import cz.garrimex.lansaro.model.response.login.PersonalDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own: every field is a val, and session data lives in userDao,
 * userInfoDao and userDbRepository.
 */
class UserSyncRepository internal constructor(
    private val userDao: TicketRepository,
    private val userInfoDao: DrawRepository,
    private val lansaRo: LoginService,
    private val playerApi: PlayerInfoRepository,
    private val userConverter: LoginSessionMapper,
    private val userInfoConverter: PlayerProfileMapper,
    private val bravoVel: ConsentRepository,
    private val userBonusRepository: UserBonusRepository,
    private val ageLimitSharedPrefs: AgeLimitPreferences,
    private val signalrRepository: SignalrConnectionManager,
    private val googlePlayRatingDataStore: GooglePlayRatingDataStore,
    private val myAccountConfigRepository: MyAccountConfigRepository,
    private val rgLimitsRepository: RgLimitsRepository,
    private val personalizationRepository: PersonalizationRepository,
    private val fcmTokenRepository: FcmTokenRegistrar,
    private val userDbRepository: UserRepository,
    /** The support chat, whose open session goes on after a login or logout and is told of it. */
    private val chatPresenter: ChatPresenter,
) {

    /**
     * Any error from login propagates before anything is stored, because stored state changes only
     * inside syncLoginResult; challenges may be null and is passed through as trustChallenges.
     */
    suspend fun syncFromRemote(
        login: String,
        password: String,
        challenges: LoginChallenges?,
    ) {
        val result = lansaRo.login(
            username = login,
            password = password,
            trustChallenges = challenges
        )

        syncLoginResult(result)
    }

    /**
     * Sends deviceToken as login and personalDetailsId as username to loginWithPayload, then
     * stores the result exactly as a password login does.
     */
    suspend fun uploadDocument(

        deviceToken: String?,
        personalDetailsId: ByteArray?,
    ) {
        val result = lansaRo.loginWithPayload(
            login = deviceToken,
            username = personalDetailsId,
        )

        syncLoginResult(result)
    }

    /**
     * Returns at once when no user is stored. The outer runCatching swallows every failure, so
     * callers never see an error. A failing loadTickets or loadDraws skips the later steps, but a
     * failing resetPlayerData still lets resetUserState run.
     */
    suspend fun unmapUser() {
        runCatching {
            val user = userDao.refreshTickets() ?: return@runCatching
            // The chat is told while the player's session still stands: the screen that logs out may close (and end
            // this call) once the user is gone.
            runCatching { chatPresenter.notifyLogout() }
            userDao.loadTickets()

            userInfoDao.loadDraws()

            runCatching {
                // The user was read before loadTickets and loadDraws, so this call uses the token
                // and playerId held on entry.
                lansaRo.resetPlayerData(user.token, user.playerId)
            }
            resetUserState()
        }
    }

    /**
     * Runs unguarded inside unmapUser's runCatching, so a failing disconnect skips clearing the
     * limits cache and the push token.
     */
    private suspend fun resetUserState() {
        signalrRepository.disconnect()
        rgLimitsRepository.clearCache()
        fcmTokenRepository.clearToken()
    }

    suspend fun requestNewToken(login: String, password: String) {
        // The result is discarded and nothing is stored locally.
        lansaRo.loginWithoutRestrictions(login, password)
    }

    /**
     * A user-requested sync swallows every failure silently; a background sync hands the failure
     * to retryOnError, which may log out or rethrow.
     */
    suspend fun syncBalance(isUserRequest: Boolean = false) {
        try {
            val user = userDao.refreshTickets() ?: return

            val response = lansaRo.fetchPlayerSession(user.token, user.playerId)
            val balance = BigDecimal.valueOf(response.balance)
            userDao.withdrawAmount(balance)

        } catch (t: Throwable) {
            if (!isUserRequest) retryOnError(t)
        }
    }

    /**
     * A user request always refreshes, and otherwise only a stale session does. Unlike
     * syncBalance, failures go to retryOnError even for user requests.
     */
    suspend fun syncIfStale(isUserRequest: Boolean = false) {
        try {
            val user = userDao.refreshTickets() ?: return

            if (!isUserRequest && !isStale(user.loggedInTimestamp)) {
                return
            }

            lansaRo.revokeTrustedDevice(user.token, user.playerId)
            val currentTime = SystemClock.elapsedRealtime()

            // The new time is stored only after revokeTrustedDevice succeeded, so a failed refresh
            // leaves the old timestamp in place.
            userDao.depositAmount(currentTime)

        } catch (t: Throwable) {
            retryOnError(t)
        }
    }

    /**
     * Returns false without a stored user; errors from isGeolocationAllowed reach the caller.
     */
    suspend fun hasSyncedPlayer(): Boolean {
        val user = userDao.refreshTickets() ?: return false
        return lansaRo.isGeolocationAllowed(user.token, user.playerId)
    }

    private suspend fun isPlayerVerified(sessionToken: String, playerToken: String): Boolean {
        // Any failure maps to false, so a network error reads the same as not verified.
        return runCatching {
            lansaRo.hasRestrictedReason(sessionToken, playerToken)
        }.getOrDefault(false)
    }

    // Logs the user out and rethrows on ignored errors; a general API error forces a session refresh.
    private suspend fun retryOnError(t: Throwable) {
        if (t.isIgnoredError()) {
            // unmapUser catches its own errors, so t is always rethrown after the logout.
            unmapUser()
            throw t
        }
        if (t is ApiException && t.errorCode == SsoErrorCode.GENERAL_ERROR) {
            // The session refresh runs once regardless of staleness; its errors propagate.
            val user = userDao.refreshTickets() ?: return
            lansaRo.revokeTrustedDevice(user.token, user.playerId)
            userDao.depositAmount(SystemClock.elapsedRealtime())
        } else {
            throw t
        }
    }

    // A session older than 240 seconds is considered stale.
    private fun isStale(loggedInTimestamp: Long): Boolean {
        val diffInMillis = SystemClock.elapsedRealtime() - loggedInTimestamp
        // toSeconds truncates: a gap of 240,999 ms gives 240 and is not stale, while 241,000 ms
        // gives 241 and is. A timestamp taken before a reboot gives a negative gap, which never
        // counts as stale.
        val ageInSeconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
        return ageInSeconds > 240L
    }

    private suspend fun syncLoginResult(bundle: LoginResponseBundle) {
        val payload = bundle.loginResponse

        // Runs first and is skipped without a playerId; its failures are swallowed.
        updateConsentBar(payload)

        val currentTs = SystemClock.elapsedRealtime()
        // This uses the new session's tokens and yields false if either is missing.
        val sessionToken = payload.sessionToken
        val playerId = payload.personalDetails?.playerId
        val isVerified = if (sessionToken != null && playerId != null) {
            isPlayerVerified(sessionToken, playerId)
        } else {
            false
        }

        // currentTs becomes the session's login time; an unverified or token-less login still
        // produces a session.
        val user = userConverter.toSession(bundle, currentTs, isVerified)
        // This write is not wrapped, so its failure aborts every later step and reaches the
        // caller.
        user.let { userDao.placeBet(it) }
        cleanAgeLimit()

        // Missing ids become empty strings, so connect is still called.
        registerUserSession(payload)
        // An open support chat's failure never blocks the login.
        payload.personalDetails?.playerId?.let { runCatching { chatPresenter.notifyLogin(it) } }

        googlePlayRatingDataStore.incrementLoginCount()

        userBonusRepository.syncPendingBonus(payload)

        // A failed fetch, or null content tripping the !! inside runCatching, falls back to an
        // entity holding only the playerId.
        val userInfo = runCatching {
            userInfoConverter.toPlayerProfile(playerApi.fetchContent(payload.personalDetails?.playerId)!!)
        }.getOrElse {
            UserInfoEntity(payload.personalDetails?.playerId)
        }

        userInfoDao.updateDraw(userInfo)

        myAccountConfigRepository.refreshRgLimitsCache()

        // Unlike the other uses of playerId, this !! is unguarded: a login without personal
        // details or playerId throws here, so personalization and push-token sync are skipped and
        // the error reaches the login caller.
        rgLimitsRepository.refreshLimits(payload.personalDetails?.playerId!!)

        syncPersonalization(payload.personalDetails)

        runCatching {
            fcmTokenRepository.syncToken(payload.personalDetails?.playerId!!)
        }
    }

    private fun cleanAgeLimit() {
        ageLimitSharedPrefs.disableAgeLimitDialog()
    }

    private suspend fun updateConsentBar(payload: LoginResponse) {
        payload.personalDetails?.playerId?.let { playerId ->
            runCatching {
                bravoVel.resolveConsentBar(playerId)
            }
        }
    }

    private suspend fun syncPersonalization(personalDetails: PersonalDetails?) {
        runCatching {
            // Sent even when both names are null; failures are swallowed.
            personalizationRepository.refreshPersonalization(
                PersonalizationRequestBody(
                    firstName = personalDetails?.firstname,
                    lastName = personalDetails?.lastname
                )
            )
        }
    }

    private fun registerUserSession(payload: LoginResponse) {
        val playerId = payload.personalDetails?.playerId.orEmpty()
        val sessionToken = payload.sessionToken.orEmpty()
        // Empty ids are passed on as they are.
        signalrRepository.connect(connectionToken = playerId, signalrToken = sessionToken)
    }

    fun observeUser(): Flow<BigDecimal> {
        // Delegates to the stored balance flow.
        return userDbRepository.balanceFlow()
    }

    fun observeSettings(): Flow<Long> {
        return userDbRepository.observeDebouncedState()
    }

    fun observeLoggedUserFlow(): Flow<ConsentState> {
        return userDbRepository.observeState()
    }

    fun observeLoggedIn(): Flow<Boolean> {
        // Maps each state to whether it is a LoggedUser, emitting consecutive repeats as they
        // come.
        return object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                observeLoggedUserFlow().collect { user ->
                    collector.emit(user is LoggedUser)
                }
            }
        }
    }

    suspend fun getFirstLoggedUser(): LoggedUser {
        // Suspends until a LoggedUser is emitted, and does not return while the state stays logged
        // out.
        return observeLoggedUserFlow().filterIsInstance<LoggedUser>().first()
    }

    /**
     * Takes the first state whatever its type, so the playerId may come from a logged-out state.
     */
    suspend fun getCurrentUser() = observeLoggedUserFlow().first().playerId

    suspend fun isPlayerVerifiedNow(): Boolean {
        // Returns false without a remote call when not logged in; otherwise it checks the stored
        // token, not a fresh one.
        val logged = observeLoggedUserFlow().first() as? LoggedUser ?: return false
        return isPlayerVerified(logged.token, logged.playerId)
    }

    companion object
}
