package cz.garrimex.loterie.lotteries.lobby.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/**
 * The fast lotteries tutorial: its pages, the page shown, and the close and finish buttons, each with the page it was
 * pressed on.
 */
class LobbyOnboardingViewModel : ViewModel() {

    val pages = MutableLiveData<List<LayoutIds>>()
    val pageShown = MutableLiveData<LayoutIds>()
    val closeClicks = MutableLiveData<Event<LayoutIds>>()
    val finishClicks = MutableLiveData<Event<LayoutIds>>()

    private var currentPage = LayoutIds.FIRST

    fun start() {
        pages.value = LayoutIds.entries
    }

    fun onPageChanged(position: Int) {
        currentPage = LayoutIds.entries[position]
        pageShown.value = currentPage
    }

    fun onCloseClicked() {
        closeClicks.value = Event(currentPage)
    }

    fun onFinishClicked() {
        finishClicks.value = Event(currentPage)
    }
}
