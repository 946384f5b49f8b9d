/*
 * Holds the support menu rows and turns button clicks into one-shot events that the screen
 * observes. The row list is built once, when the view model is constructed, from the version name
 * and address. Each click runs in viewModelScope through launchSafely and sets exactly one
 * LiveData, either an event that carries a URL or a Unit event.
 */
package app.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Support menu view model
 */
class SupportViewModel(
    private val linkBuilder: SupportUrls,
    private val configuration: NotificationConfigProvider
) : ViewModel() {

    val contactSupportEvent = MutableLiveData<Event<Unit>>()

    val shareAppEvent = MutableLiveData<Event<Unit>>()

    val aboutAppEvent = MutableLiveData<Event<Unit>>()

    val tutorialEvent = MutableLiveData<Event<Unit>>()

    val contactsEvent = MutableLiveData<Event<Unit>>()

    val claimFormEvent = MutableLiveData<Event<Unit>>()
    val faqEvent = MutableLiveData<Event<String>>()
    val gameLimitsEvent = MutableLiveData<Event<String>>()

    /**
     * The mutable flow is not kept anywhere, so this state flow's value is never replaced after
     * construction.
     */
    val scope: StateFlow<List<InfoItem>> = MutableStateFlow(
        buildItems(configuration.getVersionName(), configuration.getAddress())
    ).asStateFlow()

    fun onButtonClick(buttonType: InfoButtonType) {
        viewModelScope.launchSafely {
            when (buttonType) {
                // FAQ, Facebook and website clicks all post to faqEvent, so a single observer
                // opens any of these three URLs.
                InfoButtonType.FAQ -> faqEvent.value = Event(linkBuilder.supportUrl())
                InfoButtonType.FACEBOOK -> faqEvent.value = Event(configuration.getFacebookUrl())
                InfoButtonType.WEBSITE -> faqEvent.value = Event(linkBuilder.contactsUrl())
                InfoButtonType.GAME_LIMITS -> gameLimitsEvent.value =
                    Event(linkBuilder.gameLimitsUrl())

                // The responsible-gaming URL goes out on gameLimitsEvent, the same LiveData that
                // game limits uses.
                InfoButtonType.RESPONSIBLE_GAMING -> gameLimitsEvent.value =
                    Event(linkBuilder.garriRioUrl())

                InfoButtonType.CLAIM_FORM -> claimFormEvent.value = Event(Unit)
                InfoButtonType.CONTACT_SUPPORT -> contactSupportEvent.value = Event(Unit)
                InfoButtonType.SHARE_APP -> shareAppEvent.value = Event(Unit)
                InfoButtonType.TUTORIAL -> tutorialEvent.value = Event(Unit)
                InfoButtonType.ABOUT_APP -> aboutAppEvent.value = Event(Unit)
                InfoButtonType.CONTACTS -> contactsEvent.value = Event(Unit)
            }
        }
    }
}
