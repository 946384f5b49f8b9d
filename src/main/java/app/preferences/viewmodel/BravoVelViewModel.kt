/*
 * Backs a notification and consent preferences screen by merging push settings, the consents for a
 * purpose list and the login state into a NotificationsState flow that starts as Loading. The view
 * reads uiState, while one-off signals go out as Event values on three LiveData fields. User
 * actions run in viewModelScope, changing push settings or consents through the repositories and
 * then reporting the change to consentTracker.
 */
package app.preferences.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.ConsentSynchronizer
import app.common.event.Event
import app.config.PreferenceConfiguration
import app.consent2.PrivacyUrlResolver
import app.di7.stateInWithTimeout
import app.ids.UserSyncRepository
import app.push.PushRepository
import consent.service.ConsentRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import lottery.notification.NotificationClickInfo
import lottery.notification.NotificationsState

class BravoVelViewModel internal constructor(
    private val pushRepository: PushRepository,
    private val bravoVel: ConsentRepository,
    private val configuration: PreferenceConfiguration,
    private val userRepository: UserSyncRepository,
    private val linkBuilder: PrivacyUrlResolver,
    private val consentTracker: ConsentSynchronizer,
    private val valreLorConfig: NotificationsComponentProvider,
) : ViewModel() {

    val pushEvents: MutableLiveData<Event<Any>> = MutableLiveData<Event<Any>>()
    val lotteryTagEvents: MutableLiveData<Event<LotteryTag>> = MutableLiveData<Event<LotteryTag>>()
    val linkEvents: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()
    /**
     * Only the collector in observeUserData writes this flow, and uiState exposes it through
     * stateInWithTimeout.
     */
    private val mutableUiState = MutableStateFlow<NotificationsState>(NotificationsState.Loading)
    val uiState: StateFlow<NotificationsState> =
        stateInWithTimeout(
            mutableUiState,
            NotificationsState.Loading,
        )

    init {
        observeUserData()
    }

    /**
     * The user id and purposes are read once before combining, so later changes to either do not
     * re-subscribe the consent flow. combine emits only after each of the three flows has emitted,
     * so the UI stays Loading until then.
     */
    private fun observeUserData() {
        viewModelScope.launch {
            val pushFlow = pushRepository.observeSettings()
            val userId = userRepository.getCurrentUser()
            val purposes = loadPurposes()
            combine(
                pushFlow,
                bravoVel.observeConsents(
                    authenticationDataVerification = userId,
                    purposes = purposes,
                ),
                userRepository.observeLoggedIn(),
            ) { notifications, consentState, loggedIn ->
                // The auth key is always requested but only exposed to logged-in users
                val authKey = bravoVel.getAuthKey(AuthKeyType.LOTERIE)
                NotificationsState.Content(
                    consents = consentState.consents,
                    lotterySpecificNotifications = notifications,
                    authKey = if (loggedIn) authKey else null,
                    isLoggedIn = loggedIn,
                )
            }.collectLatest { newUiState ->
                mutableUiState.value = newUiState
            }
        }
    }

    /**
     * With provide() true the list is [PUSH_NOTIFICATION_MARKETING,
     * NOTIFICATIONS_WINNING_TICKETS], and otherwise it holds only the marketing purpose.
     */
    private suspend fun loadPurposes(): List<Purpose> =
        buildList {
            add(Purpose.PUSH_NOTIFICATION_MARKETING)
            if (valreLorConfig.provide()) {
                add(Purpose.NOTIFICATIONS_WINNING_TICKETS)
            }
        }

    /**
     * Uses LiveData.value, which must be set on the main thread, as viewModelScope's main
     * dispatcher does here.
     */
    private fun postPushStatus() {
        pushEvents.value = Event(
            content = configuration.getPushStatus(),
        )
    }

    fun fetchLink() {
        viewModelScope.launch {
            linkEvents.value = Event(linkBuilder.resolvePrivacyUrl())
        }
    }

    fun updateConsentItem(item: NotificationClickInfo) {
        viewModelScope.launch {
            // With notifications off at the push repository, a request to enable an item is
            // refused and the push status is posted instead. Disabling an item still goes through.
            if (!pushRepository.isNotificationsEnabled() && !item.allowed) {
                postPushStatus()
                return@launch
            }
            pushRepository.handleSettingChange(item)
            // allowed is the new state: true exactly when the item was not allowed.
            consentTracker.updateReminderConsent(pushInfo = item, allowed = !item.allowed)
        }
    }

    fun emitLotteryTag(lotteryTag: LotteryTag) {
        lotteryTagEvents.value = Event(lotteryTag)
    }

    /**
     * If the repository update throws, the tracker is not called. shouldUpdateAll follows the new
     * enabled state.
     */
    fun updatePurposeConsent(purpose: Purpose, enabled: Boolean) {
        viewModelScope.launch {
            bravoVel.updateConsentWithDependants(
                authenticationDataVerification = userRepository.getCurrentUser(),
                purpose = purpose,
                shouldUpdateAll = enabled,
            )
            consentTracker.updateNotifications(purpose = purpose, allowed = enabled)
        }
    }
}
