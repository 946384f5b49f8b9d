/*
 * Builds the one list of rows a marketplace screen shows, out of several state flows, and turns
 * user actions into changes to those flows. Filter and sort choices are turned into a single
 * DataSetRules flow. Each new rules value starts a page load, and a count request when the filters
 * changed; both go to the repository. Results are written to the item, paging and loading flows,
 * which combineItems merges into itemsLiveData. The collectors start in init, and responses that
 * no longer match the latest rules are dropped.
 */
package app.cylalix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import app.model.compare.CollectionErrorItem
import app.model.compare.CountErrorItem
import app.model.compare.FilterEntry
import app.model.compare.FilterListItem
import app.model.compare.FooterItem
import app.model.compare.HeaderItem
import app.model.compare.LoadingItem
import app.model.compare.MarketplaceDataFilterItem
import app.model.compare.MarketplaceSyndicateItem
import app.model.compare.NextPageItem
import app.model.compare.ProgressItem
import app.model.compare.Ranked
import app.model.compare.SortItem
import app.model.compare.SyndicateCountItem
import app.model.compare.ViewOnlyItem
import app.money.SyndicateItem
import app.resources3.SyndicateRepository
import app.syndicate.flow.createFlow
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import cz.garrimex.loterie.cylalix.model.SortBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

class CylalixViewModel(
    private val cylalixRepository: SyndicateRepository
) : ViewModel() {

    /**
     * ViewOnlyItem acts as an empty placeholder in these flows: combineItems removes every
     * ViewOnlyItem before posting, so a flow holding it adds no row.
     */
    private val itemsState = MutableStateFlow<List<Ranked>>(listOf(ViewOnlyItem))
    private val sortByState = MutableStateFlow<Ranked>(SortItem(SortBy.NEWEST))
    /**
     * Holds the last chosen SortBy while sortByState is ViewOnlyItem (sort row hidden because
     * filters are shown), so the same sort can be put back later.
     */
    private lateinit var sortByCache: SortBy
    private val pagingState = MutableStateFlow<Ranked>(ViewOnlyItem)
    private val loadingState = MutableStateFlow<Ranked>(ViewOnlyItem)
    private val filtersState = MutableStateFlow<Ranked>(ViewOnlyItem)
    /**
     * Rules used for SortBy.SELECTION; emptyRules is used for SortBy.NEWEST.
     */
    private val defaultRules = DataSetRules(listOf(FilterType.PercentageFilter(maxRemainingPercentage = 50)))
    private val emptyRules = DataSetRules()
    /**
     * StateFlow skips values equal to the current one, so assigning identical rules starts no new
     * load.
     */
    private val rulesState = MutableStateFlow(DataSetRules())

    val itemsLiveData = MutableLiveData<List<Ranked>>()
    val urlEvents = MutableLiveData<Event<String>>()
    val rulesEvents = MutableLiveData<Event<DataSetRules>>()
    val errorEvents = MutableLiveData<Event<Throwable>>()
    val lotteryEvents = MutableLiveData<Event<CylalixFlow>>()

    init {
        observeSortBy()
        observeRules()
        observeFilters()
        combineItems()
        observeGroups()
    }

    /**
     * Empty whenever filtersState holds anything other than a FilterListItem.
     */
    private val currentFilters: List<FilterEntry>
            get() = ((filtersState.value as? FilterListItem)?.list ?: emptyList())

    private fun observeSortBy() {
        viewModelScope.launchSafely {
            sortByState.collectLatest {
                if (it is SortItem) sortByCache = it.selected
            }
        }
    }

    private fun observeRules() {
        viewModelScope.launchSafely {
            rulesState.collectLatest {
                // The paging row is reset to NextPageItem(true) before each load, the same value
                // refresh sets.
                pagingState.value = NextPageItem(true)
                loadItems(it)
            }
        }

        // Counts are fetched again only when the filters change, so moving to another page does
        // not recount.
        viewModelScope.launchSafely {
            rulesState
                .distinctUntilChangedBy { it.filters }
                .collectLatest { fetchCount(it) }
        }
    }

    /**
     * Hides the sort row while filters are shown. It also keeps a HeaderItem in the filter list: a
     * list without one is reassigned with it appended, and that reassignment re-runs this
     * collector. A list that holds only the header collapses to ViewOnlyItem, so removing the last
     * filter from [filter, header] brings the sort row back.
     */
    private fun observeFilters() {
        viewModelScope.launchSafely {
            filtersState.collectLatest {
                sortByState.value = if (it is ViewOnlyItem) SortItem(sortByCache) else ViewOnlyItem
                (it as? FilterListItem)?.list?.let {
                    if (!it.any { it is HeaderItem }) {
                        val list = it.toMutableList()
                        list.add(HeaderItem)
                        filtersState.value = FilterListItem(list)
                    } else {
                        if (!it.any { it is MarketplaceDataFilterItem }) filtersState.value = ViewOnlyItem
                    }
                }
            }
        }
    }

    private fun combineItems() {
        viewModelScope.launchSafely {
            kotlinx.coroutines.flow.combine(
                itemsState, sortByState, pagingState, loadingState, filtersState
            ) { items, sortByItem, paging, loading, filters ->
                val list = arrayListOf<Ranked>(ProgressItem, FooterItem, sortByItem, filters)
                val errorItems = items.filterIsInstance<CollectionErrorItem>()
                val sortBy = sortByItem as? SortItem
                // When both the page and the count failed, the last error row is marked combined
                // and the count row is left out. Otherwise the count row appears only with no sort
                // row or with NEWEST selected.
                if (errorItems.isNotEmpty() && loading is CountErrorItem) errorItems.last().isCombinedError = true
                else if (sortBy == null || sortBy.selected == SortBy.NEWEST) list.add(loading)
                list.addAll(items)
                list.add(paging)
                list.filterNot { it is ViewOnlyItem }
            }.collectLatest {
                itemsLiveData.postValue(it)
            }
        }
    }

    /**
     * Filters drive the rules: a FilterListItem becomes DataSetRules built from its
     * MarketplaceDataFilterItem types, and ViewOnlyItem puts the cached sort row back.
     */
    private fun observeGroups() {
        viewModelScope.launchSafely {
            filtersState.collectLatest {
                if (it is ViewOnlyItem) {
                    sortByState.value = SortItem(sortByCache)
                } else if (it is FilterListItem) {
                    val filters = it.list.filterIsInstance<MarketplaceDataFilterItem>().map { it.filterType }
                    rulesState.value = DataSetRules(filters)
                }
            }
        }

        viewModelScope.launchSafely {
            sortByState.collectLatest {
                // Each sort choice replaces the rules with one of two fixed instances, which
                // discards any filters and page number set before.
                if (it is SortItem) rulesState.value = when (it.selected) {
                    SortBy.SELECTION -> defaultRules
                    SortBy.NEWEST -> emptyRules
                }
            }
        }
    }

    /**
     * Lets addFilter and setRules keep at most one NameFilter entry.
     */
    private fun FilterEntry.isTypeFilter(): Boolean {
        return (this is MarketplaceDataFilterItem && filterType is FilterType.NameFilter)
    }

    /**
     * Shows the count error row in its loading state, then fetches again with the current rules.
     */
    private fun reloadCount(marketplaceItem: CountErrorItem) {
        loadingState.value = marketplaceItem.copy(isLoading = true)
        fetchCount(rulesState.value)
    }

    /**
     * Each call starts its own coroutine, so several counts can run at once; only one whose
     * filters still match may write loadingState.
     */
    private fun fetchCount(rules: DataSetRules) {
        viewModelScope.launchSafely(block = {
            val count = cylalixRepository.countCylalix(rules)
            // A count for filters since replaced (a count still running when the filters changed) is dropped.
            if (rules.filters != rulesState.value.filters) return@launchSafely
            loadingState.value = SyndicateCountItem(count)
        }, onError = {
            if (rules.filters != rulesState.value.filters) return@launchSafely
            loadingState.value = CountErrorItem()
        })
    }

    /**
     * Page 1 replaces the item list and later pages append to it. Any earlier LoadingItem is
     * removed and a single one is re-inserted at index minOf(2, size): with one item it goes at
     * index 1, with five at index 2.
     */
    private fun loadItems(rules: DataSetRules) {
        viewModelScope.launchSafely(block = {
            val page = cylalixRepository.getFilteredCylalix(rules)
            // A page of rules since replaced (a load still running when the sort or filters changed) is dropped.
            if (rules != rulesState.value) return@launchSafely
            val syndicateItems = page.items.map { MarketplaceSyndicateItem(it) }
            val oldList = if (rules.pageNumber == 1) null else itemsState.value
            val itemsToAdd = oldList.orEmpty().filterNot { it is LoadingItem }
            val list = (itemsToAdd + syndicateItems).toMutableList()
            // A single LoadingItem is placed after the first two entries
            val loadingIndex = minOf(2, list.size)
            list.add(loadingIndex, LoadingItem)
            pagingState.value = if (page.lastPage) ViewOnlyItem else NextPageItem()
            itemsState.value = list
        }, onError = { error ->
            // A failure for rules since replaced is dropped as well.
            if (rules != rulesState.value) return@launchSafely
            if (rules.pageNumber == 1) {
                // A first-page failure replaces everything with one retryable error row and hides
                // the paging row.
                itemsState.value = listOf(CollectionErrorItem(error))
                pagingState.value = ViewOnlyItem
            } else {
                // A later-page failure keeps the rows already loaded, reports the error once and
                // restores the paging row so the next page can be requested again.
                errorEvents.postValue(Event(error))
                pagingState.value = NextPageItem()
            }
        })
    }

    fun openLottery(lotteryTag: LotteryTag) {
        // Turns the tag into a CylalixFlow and hands it to the UI as a one-off event.
        lotteryEvents.postValue(Event(lotteryTag.createFlow()))
    }

    fun removeFilter(filter: FilterEntry) {
        // The header works as clear-all: it removes every filter at once.
        if (filter is HeaderItem) filtersState.value = ViewOnlyItem
        else if (filter is MarketplaceDataFilterItem) {
            val list = currentFilters.toMutableList()
            // Only the first entry equal to the given filter is removed.
            list.remove(filter)
            filtersState.value = FilterListItem(list)
        }
    }

    fun onMarketplaceItemClicked(marketplaceItem: Ranked) {
        if (marketplaceItem is SyndicateItem) {
            urlEvents.postValue(Event(marketplaceItem.wagerId))
        } else if (marketplaceItem is CollectionErrorItem) {
            // Retry from the error row: show it loading, then reload with the current rules. A
            // combined error also retries the count.
            itemsState.value = listOf(marketplaceItem.copy(isLoading = true))
            loadItems(rulesState.value)
            if (marketplaceItem.isCombinedError) reloadCount(CountErrorItem())
        } else if (marketplaceItem is CountErrorItem) {
            reloadCount(marketplaceItem)
        }
    }

    fun loadNextPage() {
        // The new rules value reaches loadItems through observeRules, and since pageNumber is
        // above 1 the page is appended. The filters are unchanged, so no count is requested.
        rulesState.value = rulesState.value.copy(pageNumber = rulesState.value.pageNumber + 1)
    }

    fun requestRulesEvent() {
        rulesEvents.postValue(Event(rulesState.value))
    }

    fun addFilter(filter: FilterType) {
        // Any NameFilter entry is dropped whatever the new filter's type, and the new entry goes
        // first. For example, [Name, Percentage, Header] plus a Percentage filter becomes [new
        // Percentage, Percentage, Header].
        val list = currentFilters.filterNot { it.isTypeFilter() }.toMutableList()
        list.add(0, MarketplaceDataFilterItem(filter))
        filtersState.value = FilterListItem(list)
    }

    fun setSortBy(sortBy: SortBy) {
        // observeGroups reacts by replacing the rules for this sort.
        sortByState.value = SortItem(sortBy)
    }

    fun setRules(dataSetRules: DataSetRules) {
        // Rebuilds the filter list from the given rules and keeps the current NameFilter entry at
        // the end. Null filters clear the filter rows altogether; observeFilters then adds the
        // header back to a non-empty list.
        val typeFilter = currentFilters.firstOrNull { it.isTypeFilter() }
        dataSetRules.filters?.let {
            val list = it
                .map { MarketplaceDataFilterItem(it) }
                .toMutableList<FilterEntry>()
            typeFilter?.let { list.add(it) }
            filtersState.value = FilterListItem(list)
        } ?: run { filtersState.value = ViewOnlyItem }
    }

    /**
     * Calls loadItems and fetchCount directly, because reassigning the unchanged rules would not
     * emit on rulesState.
     */
    fun refresh() {
        viewModelScope.launchSafely {
            val rules = rulesState.value
            pagingState.value = NextPageItem(true)
            loadItems(rules)
            fetchCount(rules)
        }
    }

    companion object
}
