/*
 * Builds the ticket tab list for a container screen from its navigation arguments, the
 * repository's results flow and a remote config flag. On creation it collects that flow. A null
 * value fires a one-shot navigation event, and any other value rebuilds the tabs and publishes
 * them. Only the first non-null value moves the selection to the tab named by the arguments, so
 * later rebuilds keep whatever position is already set.
 */
package mytickets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.lottery.util2.getTagForKey
import app.user.data.TicketRepository
import app.config3.RemoteConfigRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import product.MyTicketTab
import product.TicketCategory

class MyTicketsContainerViewModel(
    private val userDao: TicketRepository,
    private val remoteConfig: RemoteConfigRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val fragmentArgs: MyTicketsFragmentArgs = MyTicketsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private var loaded = false


    val tabItems = MutableLiveData<List<MyTicketTab>?>()
    val navigationEvents = MutableLiveData<Event<Unit>>()
    val selectedPosition = MutableLiveData<Int?>(0)

    /**
     * Only the tab whose category matches the argument's tab name gets the tag derived from the
     * deep link as its initial filter. Every other tab gets null, and so does every tab when there
     * is no deep link.
     */
    private fun createTabItems(subscriptionsEnabled: Boolean): List<MyTicketTab> = TicketCategory.getTabs(subscriptionsEnabled).filterNotNull()
        .map { category ->
            MyTicketTab(
                category = category,
                initialFilter = fragmentArgs.lotteryDeepLink?.let {
                    it.getTagForKey()
                }?.takeIf {
                    category == resolveCurrentTab()
                }
            )
        }

    private fun resolveCurrentTab() = TicketCategory.fromDeeplinkName(fragmentArgs.tabName)

    init {
        observeUser()
    }

    private fun observeUser() {
        viewModelScope.launch {
            // distinctUntilChanged drops repeated equal values, and collectLatest cancels any
            // unfinished handling when a newer value arrives.
            userDao.getResultsFlow().distinctUntilChanged().collectLatest { user ->
                when (user) {
                    null -> navigationEvents.value = Event(Unit)
                    else -> {
                        val subscriptionsEnabled = remoteConfig.isStandingOrderDisplayed()
                        val tabs = createTabItems(subscriptionsEnabled)
                        tabItems.value = tabs
                        if (!loaded) {
                            loaded = true
                            updateSelectedIndex(tabs)
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing changes when the tab name maps to no category, or when that category is absent from
     * the list, so selectedPosition keeps its starting 0.
     */
    private fun updateSelectedIndex(items: List<MyTicketTab>) {
        val currentTab = resolveCurrentTab() ?: return
        val index = items.indexOfFirst { currentTab == it.category }
        if (index != -1) {
            selectedPosition.value = index
        }
    }

    fun selectTab(position: Int) {
        selectedPosition.value = position
    }
}
