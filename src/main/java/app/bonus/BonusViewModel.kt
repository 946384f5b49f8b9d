/*
 * Loads the user's pending bonus banner from the repository and turns it into one-shot events for
 * the screen. Loading starts in init and writes stateData. handleState later reads that value and,
 * depending on the banner subtype, emits a target URL, the widget banner itself, or a refresh
 * request.
 */
package app.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bonus.banner.UserBonusRepository
import app.common.event.Event
import app.di7.launchSafely
import banner.bonus.BonusBanner
import banner.bonus.ExternalBonusBanner
import banner.bonus.SimpleBonusBanner
import banner.bonus.WidgetBonusBanner

class BonusViewModel(
    private val userBonusRepository: UserBonusRepository
) : ViewModel() {
    val refreshEvents = MutableLiveData<Event<Unit>>()
    val messageEvents = MutableLiveData<Event<WidgetBonusBanner>>()
    val successEvents = MutableLiveData<Event<String>>()

    val stateData = MutableLiveData<BonusBanner?>()

    init {
        loadData()
    }

    private fun postRefresh() {
        refreshEvents.value = Event(Unit)
    }

    fun loadData() {
        // On failure the onError handler posts a refresh event and leaves stateData untouched, so
        // any earlier banner stays.
        viewModelScope.launchSafely(
            onError = { refreshEvents.value = Event(Unit) }
        ) {
            stateData.value = userBonusRepository.getPendingBonus()
        }
    }

    fun handleState() {
        when (val bonusBanner = stateData.value) {
            is ExternalBonusBanner -> successEvents.value = Event(bonusBanner.targetUrl)
            is WidgetBonusBanner -> messageEvents.value = Event(bonusBanner)
            is SimpleBonusBanner -> postRefresh()
            // Nothing emits while no banner has been loaded or none is pending.
            null -> Unit
        }
    }

    fun refresh() {
        postRefresh()
    }
}
