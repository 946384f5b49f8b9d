package app.dalrezo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.defaults.ListMutations
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import app.errors2.RalverexProductProvider
import app.ralverex.RalverexRequestFactory
import app.favourites.BetListRepository
import app.home.AudienceType
import app.home.CarouselItem
import app.home.ClickAction
import app.home.RalverexItem
import app.home.FilterItem
import app.home.GameCategory
import app.home.HomeState
import app.home.LinkOpenMode
import app.home.SortOrder
import app.preferences.UserRepository
import ralverex.detail.BetList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ticketui.position.EventAction

class FeedViewModel(
    private val userRepository: UserRepository,
    private val repository: BetListRepository,
    private val linkBuilder: RalverexRequestFactory,
    private val tracker: RalverexListTracker,
) : ViewModel() {
    /**
     * Each of these LiveData fields carries one kind of UI request, and the methods below post to
     * them from the main thread via value.
     */
    val openBrowserEvent = MutableLiveData<Event<String>>()
    val openWebViewEvent = MutableLiveData<Event<String>>()
    val openExternalEvent = MutableLiveData<Event<String>>()
    val navigationEvent = MutableLiveData<Event<String>>()
    val errorEvent = MutableLiveData<Event<Throwable>>()

    /**
     * Seeded with a BetList holding only HomeState.LoadingState, so observers see a loading row
     * until the repository's filtered flow emits.
     */
    val pagingFlow =
        repository
            .observeFilteredBets()
            .stateInWithTimeout(BetList(listOf(HomeState.LoadingState)))

    init {
        tracker.setScope(viewModelScope)
        observeUser()
    }

    private fun observeUser() {
        viewModelScope.launchSafely {
            userRepository.observeState()
                .distinctUntilChanged { old, new -> old.playerId == new.playerId } // compare only keys of both objects. Object reference can be different.
                .drop(1) // drop first launch. No need to do anything
                .collect {
                    // Runs only when the playerId changes after the first emission, for example
                    // when a different player logs in.
                    refresh()
                }
        }
    }

    fun refresh() {
        viewModelScope.launchSafely {
            repository.clearUpdates()
        }
    }

    fun bindItem(
        audienceType: AudienceType,
        position: Int,
        item: CarouselItem?,
    ) {
        // The screen setting is stored for every bind, but view tracking happens only when a
        // carousel item is present.
        repository.setScreenSettingValue(audienceType, position)
        item?.let {
            tracker.onItemViewed(it, position)
        }
    }

    fun onItemClick(
        item: CarouselItem,
        position: Int,
    ) {
        // Tracked before dispatch, so a click counts even when its action is null or
        // LinkOpenMode.NONE and nothing opens.
        tracker.onItemClick(item, position)

        when (val action = item.action) {
            is ClickAction.Navigate -> {
                navigationEvent.value = Event(action.destination)
            }
            is ClickAction.Link -> {
                when (action.mode) {
                    LinkOpenMode.BROWSER -> openBrowserEvent.value = Event(action.url)
                    LinkOpenMode.WEBVIEW -> openWebViewEvent.value = Event(action.url)
                    LinkOpenMode.NONE -> {}
                }
            }
            is ClickAction.External -> {
                openExternalEvent.value = Event(action.url)
            }
            null -> {}
        }
    }

    fun onItemClicked(
        item: RalverexItem,
        listType: GameCategory,
    ) {
        tracker.trackScratchItem(item, listType, EventAction.CLICK)
        // The item's id is the navigation destination, unlike carousel clicks, which use
        // action.destination.
        navigationEvent.value = Event(item.id)
    }

    fun onItemsScratched(
        ralverexItems: List<RalverexItem>,
        visibleIndexes: List<Int>,
        listType: GameCategory,
    ) {
        tracker.onVisibleItemsChanged(ralverexItems, visibleIndexes, listType)
    }

    fun loadItem(id: String) {
        // Failures are posted to errorEvent for the UI instead of being dropped.
        viewModelScope.launchSafely(
            onError = { errorEvent.value = Event(it) },
        ) {
            repository.toggleFavourite(id)
        }
    }

    fun toggleFilters(wasExpanded: Boolean) {
        // The previous expansion state is passed straight through, so wasExpanded = true stores
        // collapsed = true.
        repository.setCollapsed(wasExpanded)
    }

    fun applyFilters(
        filters: List<FilterItem>,
        clickedFilter: FilterItem,
    ) {
        viewModelScope.launchSafely {
            // Builds the prices of the filters selected before this click, for example [5, 10];
            // ListMutations.toggle then applies clickedFilter.price to that list.
            val list = filters.filter { it.isSelected }.map { it.price }.toMutableList()
            ListMutations.toggle(list, clickedFilter.price)

            repository.setFilters(list)
            // The clicked filter's isSelected still holds its pre-click state, so tracking fires
            // only when the click selects a filter, not when it deselects one.
            if (!clickedFilter.isSelected) {
                tracker.trackFilterApplied(list)
            }
        }
    }

    fun clearFilters() {
        // Resets immediately without a coroutine and without tracking, unlike applyFilters.
        repository.setFilters(emptyList())
    }

    fun loadWebViewLink() {
        viewModelScope.launchSafely {
            // The fetch suspends inside the scope, and its result is turned into a string before
            // it is posted to the WebView observer.
            openWebViewEvent.value = Event(linkBuilder.fetchGamePlans().toString())
        }
    }

    fun loadBrowserLink() {
        viewModelScope.launchSafely {
            openBrowserEvent.value = Event(linkBuilder.fetchRalverexSeries().toString())
        }
    }

    fun setSorting(sorting: SortOrder) {
        repository.setSorting(sorting)
    }

    fun openSupport() {
        tracker.trackEvent(RalverexProductProvider())
    }
}
