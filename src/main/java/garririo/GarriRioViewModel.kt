/*
 * Builds the menu item list once, at creation, from account config and publishes it through a
 * state flow that starts as Loading. Item clicks become one-shot LiveData events for the UI to act
 * on: a widget name, or the result of an exclusion check. Each click is also sent to the tracker.
 * checkLimitsStatus uses the loaded flag, so its first call emits the setup event and later calls
 * emit the net-loss event, and each of those is emitted only when presence reads false.
 */
package garririo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import domain.ExclusionResult
import app.brand2.ExclusionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.myaccount.config.MyAccountConfigRepository
import app.preferences.LoggedUser
import app.preferences.UserRepository
import analytics.events.GenericEvent
import app.tracking4.DefaultTracker

class GarriRioViewModel(
    private val myAccountConfigRepository: MyAccountConfigRepository,
    private val userDbRepository: UserRepository,
    private val panicButton: ExclusionRepository,
    private val tracker: DefaultTracker,
) : ViewModel() {

    /**
     * Starts false and becomes true after the first checkLimitsStatus coroutine finishes. It only
     * decides which limits event is emitted.
     */
    private var loaded: Boolean = false

    private val screenState = MutableStateFlow<ScreenState>(ScreenState.Loading)

    private val setupLimitsEvent = MutableLiveData<Event<Unit>>()
    private val widgetEvent = MutableLiveData<Event<String>>()
    private val exclusionEvent = MutableLiveData<Event<Boolean>>()
    private val netLossEvent = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launchSafely {
            val netLossDisplayEnabled = myAccountConfigRepository.isNetLossDisplayEnabled()

            // The net-loss flag is read before this refresh and the permanent-exclusion flag after
            // it.
            myAccountConfigRepository.refreshRgLimitsCache()

            val permanentExclusionAllowed = myAccountConfigRepository.isRgLimitsEnabled()

            // RG_LIMITS is always added, so the list is never empty. With both flags true it is
            // [NET_LOSS, RG_LIMITS, PERMANENT_EXCLUSION], and with both false it is [RG_LIMITS].
            val items = buildList {
                if (netLossDisplayEnabled) {
                    add(GamingItem.NET_LOSS)
                }
                add(GamingItem.RG_LIMITS)
                if (permanentExclusionAllowed) {
                    add(GamingItem.PERMANENT_EXCLUSION)
                }
            }

            // Until this line runs, observers of screen see only Loading.
            screenState.value = ScreenState.Loaded(items)
        }
    }

    /**
     * These getters return the same backing objects that the view model writes to, not copies.
     */
    val exclusioNetLossEvent: MutableLiveData<Event<Unit>>
        get() = netLossEvent

    val exclusionSetupEvent: MutableLiveData<Event<Unit>>
        get() = setupLimitsEvent

    val panicButtonGuardEvent: MutableLiveData<Event<Boolean>>
        get() = exclusionEvent

    val widgetNavigationEvent: MutableLiveData<Event<String>>
        get() = widgetEvent

    val screen: MutableStateFlow<ScreenState>
        get() = screenState

    private fun emitWidget(widgetName: String) {
        widgetEvent.value = Event(widgetName)
    }

    private fun checkPermanentExclusion() {
        viewModelScope.launchSafely {
            // Only the first emitted state is used. If that state is not a LoggedUser, the
            // coroutine ends and no exclusion event is sent.
            val user = userDbRepository.observeState().first() as? LoggedUser ?: return@launchSafely
            val excluded = panicButton.checkExclusion(user.playerId, user.token)

            // The event carries true for any result other than PERMANENTLY_EXCLUDED, and false for
            // that result.
            exclusionEvent.value = Event(excluded != ExclusionResult.PERMANENTLY_EXCLUDED)
        }
    }

    private fun trackItemClick(item: GamingItem) {
        val label = when (item) {
            GamingItem.NET_LOSS -> "Winnings and losses overview"
            GamingItem.RG_LIMITS -> "Gaming limits settings"
            GamingItem.PERMANENT_EXCLUSION -> "Permanent exclusion"
        }

        tracker.track(
            null,
            GenericEvent(
                category = "button",
                action = "click",
                label = label,
            )
        )
    }

    fun checkLimitsStatus() {
        viewModelScope.launchSafely {
            // The first presence value is read here. When it is true, neither event is emitted,
            // but loaded is still set to true below.
            val isPerpetuallyExcluded = userDbRepository.observePresence().first()

            // Example: the first call with presence false emits the setup event, and a second such
            // call emits the net-loss event. If the first call reads true, it emits nothing, and a
            // later call that reads false goes straight to net-loss.
            if (loaded && !isPerpetuallyExcluded) {
                netLossEvent.value = Event(Unit)
            } else if (!loaded && !isPerpetuallyExcluded) {
                setupLimitsEvent.value = Event(Unit)
            }

            loaded = true
        }
    }

    fun onItemClick(item: GamingItem) {
        // The two widget branches set their event at once, while PERMANENT_EXCLUSION launches a
        // coroutine, so the click is tracked before its exclusion event arrives.
        when (item) {
            GamingItem.NET_LOSS -> emitWidget("netloss")
            GamingItem.RG_LIMITS -> emitWidget("rglimits")
            GamingItem.PERMANENT_EXCLUSION -> checkPermanentExclusion()
        }

        trackItemClick(item)
    }
}
