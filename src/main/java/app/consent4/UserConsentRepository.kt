/*
 * Builds the user data snapshot for tracking from the stored auth token, account info, consent
 * service, push topics and tracking dependencies. A background coroutine follows the token flow
 * and keeps the latest analytics, marketing and third-party consent flags in a field that
 * getUserData reads without waiting. Until that stream emits, the three flags hold the values of a
 * default UserConsents. getUserData also records the player id and token it reads, so customerId
 * and customerRef hold values only after it has run once.
 */
package app.consent4

import app.account.status.AccountStatus
import app.account.status.UserData
import app.common.toInt
import consent.service.ConsentRepository
import app.user.data.DrawRepository
import app.user.data.TicketRepository
import app.integration.model.UserEntity
import app.integration.model.UserInfoEntity
import app.push.PushRepository
import app.tracking.TrackingDependency
import app.tracking3.FirstVisitStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserConsentRepository(
    private val userDao: TicketRepository,
    private val userInfoDao: DrawRepository,
    private val sharedPrefs: FirstVisitStore,
    private val bravoVel: ConsentRepository,
    private val notificationConfigProvider: PushRepository,
    private val trackingDependency: TrackingDependency,
    coroutineScope: CoroutineScope
) : UserDataProvider {

    /**
     * Set from the token's playerId on each getUserData call; it is null before the first call or
     * when no token is stored.
     */
    override var customerId: String? = null
        private set
    var customerRef: String? = null
        private set

    /**
     * Written by the observer coroutine and read by getUserData; each emission replaces the whole
     * object rather than changing it.
     */
    private var consentState: UserConsents = UserConsents()

    init {
        // Maintain an up-to-date consent snapshot whenever auth token changes
        coroutineScope.launch {
            // distinctUntilChanged stops repeated emissions of the same token from restarting the
            // consent subscription.
            val tokenFlow = userDao.getResultsFlow().map { it?.token }.distinctUntilChanged()
            // flatMapLatest drops the observation for the old token as soon as a new one arrives;
            // a null token after logout is passed on as well.
            tokenFlow
                .flatMapLatest { token ->
                    bravoVel.observeConsents(
                        token,
                        listOf(
                            Purpose.ANALYTICS,
                            Purpose.MARKETING,
                            Purpose.THIRD_PARTY_CONTENT
                        )
                    )
                }
                .collectLatest { state ->
                    val consents = state.consents
                    // A purpose missing from the emitted list counts as not consented.
                    consentState = UserConsents(
                        ConsentUtils.hasPurposeConsent(consents, Purpose.ANALYTICS),
                        ConsentUtils.hasPurposeConsent(consents, Purpose.MARKETING),
                        ConsentUtils.hasPurposeConsent(consents, Purpose.THIRD_PARTY_CONTENT)
                    )
                }
        }
    }

    /**
     * Built on first use, so the Moshi adapter is created only once lottery tags are serialized.
     */
    private val gsonLazy = lazy {
        Moshi.Builder()
            .add(LotteryTagAdapter)
            .build()
            .adapter<Map<LotteryTag, String>>(
                Types.newParameterizedType(Map::class.java, LotteryTag::class.java, String::class.java)
            )
    }

    private val gson: JsonAdapter<Map<LotteryTag, String>>
        get() = gsonLazy.value

    /**
     * Cases are checked top to bottom, so POS verification wins when both POS and scan flags are
     * true, and any missing core flag gives EXPIRED even if the POS or scan flag is set.
     */
    private fun resolveVerificationStatus(
        token: UserEntity?,
        info: UserInfoEntity?
    ): AccountStatus = when {
        token == null || info == null -> AccountStatus.ANONYM
        ConsentUtils.hasCoreConsents(info) && info.posPersonalDataVerified == true ->
            AccountStatus.POS_FULL_VERIFIED

        ConsentUtils.hasCoreConsents(info) && info.scanPersonalDataVerified == true ->
            AccountStatus.SCAN_FULL_VERIFIED

        ConsentUtils.hasCoreConsents(info) -> AccountStatus.VERIFIED
        else -> AccountStatus.EXPIRED
    }

    private suspend fun loadLotteryTagsJson(): String {
        val lotteriesWithTags = notificationConfigProvider.syncTopics()
        // Only serialization failures fall back to an empty string. A failure from
        // syncTopics propagates. If tags repeat, the last summary wins.
        return runCatching {
            gson.toJson(lotteriesWithTags.associate { it.lotteryTag to it.summary })
        }.getOrElse { "" }
    }

    /**
     * Nothing here catches errors from the consent, tracking, topic or storage calls, so they
     * reach the caller.
     */
    override suspend fun getUserData(): UserData {
        // This first read only supplies the player id for a direct marketing consent lookup, which
        // is separate from the observed marketingConsent passed later.
        val consentUserInfo = userInfoDao.syncDraws() as UserInfoEntity?
        val isMarketing = bravoVel.getConsent(
            consentUserInfo?.playerId, Purpose.MARKETING
        ).let { it.status === LocalConsentStatus.CONSENTED }

        val dependencies = trackingDependency.getDependencies()
        val tagsJson = loadLotteryTagsJson()

        // first() reads the current stored token once instead of observing it.
        val token = userDao.getResultsFlow().first()
        val userInfo = userInfoDao.syncDraws() as UserInfoEntity?
        customerId = token?.playerId
        customerRef = token?.token

        // Arguments are positional, so their order must match the UserData constructor. For
        // example, a present lastBetDate gives 1 for the bet flag, and dependencies listOf(a, b)
        // become "a,b;" while null gives "unknown;".
        return UserData(
            resolveVerificationStatus(token, userInfo),
            isMarketing.toInt(),
            sharedPrefs.isFirstVisit().toString(),
            customerId,
            ConsentUtils.daysBetween(userInfo?.registrationDate),
            userInfo?.emailVerified?.toInt(),
            userInfo?.paymentVerified?.toInt(),
            userInfo?.garriRioVerified?.toInt(),
            userInfo?.personalDataVerified?.toInt(),
            userInfo?.posPersonalDataVerified?.toInt(),
            userInfo?.scanPersonalDataVerified?.toInt(),
            userInfo?.lastBetDate?.let { 1 } ?: 0,
            ConsentUtils.daysBetween(userInfo?.lastBetDate),
            ConsentUtils.daysBetween(userInfo?.lastDepositDate),
            ConsentUtils.daysBetween(userInfo?.lastLoginDate),
            userInfo?.cddVerified?.toInt().toString(),
            userInfo?.customerValueTier,
            tagsJson,
            bravoVel.findDataAndVerification(customerId),
            consentState.analyticsConsent,
            consentState.marketingConsent,
            consentState.thirdPartyConsent,
            dependencies?.joinToString(separator = ",", postfix = ";") ?: "unknown;"
        )
    }
}
