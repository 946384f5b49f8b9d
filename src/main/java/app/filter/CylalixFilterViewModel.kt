/*
 * Drives a filter screen: several tag-style handlers plus two range flows are combined into a
 * DataSetRules value, which is debounced and sent to the repository to count matches. A second
 * pipeline merges the same sources with the collapsed-category set and the count into the flat
 * list the UI shows. Clicks and range setters only write to the handlers or flows, and the
 * observers launched in init rebuild the rules and the list from there. Predefined rules are
 * pushed into the same state, so they follow the same path as user input.
 */
package app.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.defaults.toggle
import app.di7.FlowUtils
import app.di7.combineFlows
import app.resources3.SyndicateRepository
import app.cylalix.filter.LotteryTagFilterModel
import app.cylalix.filter.LotteryTypeFilterModel
import app.cylalix.filter.ProductFilterModel
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import filter.DisplayResultsItem
import filter.FilterAllItem
import filter.FilterCategory
import filter.FilterCategoryItem
import filter.FilterDrawDayItem
import filter.FilterLotteryItem
import filter.FilterPercentageRangeItem
import filter.FilterPriceRangeItem
import filter.FilterSizeItem
import filter.ListItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

/**
 * The three handlers are started in init with this ViewModel's scope before any observer reads
 * their flows.
 */
class CylalixFilterViewModel(
    private val cylalixRepository: SyndicateRepository,

    private val lotteryFiltersHandler: LotteryTagFilterModel,
    private val sizesFiltersHandler: ProductFilterModel,
    private val syndicateDrawDayFiltersHandler: LotteryTypeFilterModel,
) : ViewModel() {

    /**
     * Fixes the display order of category sections, and every category starts collapsed through
     * the initial set below.
     */
    private val categories = listOf(
        FilterCategory.LOTTERY,
        FilterCategory.DRAW_DAY,
        FilterCategory.SIZE,
        FilterCategory.PRICE_RANGE,
        FilterCategory.PERCENTAGE_RANGE
    )

    // Categories whose filter items are hidden from the list
    private val selectedCategories: MutableStateFlow<Set<FilterCategory>> =
        MutableStateFlow(categories.toSet())

    /**
     * Stores positions along the range. Predefined rules arrive as remaining percentages and are
     * inverted before they are stored here.
     */
    private val sizeRange = MutableStateFlow(FilterPercentageRangeItem())
    private val priceRange = MutableStateFlow(FilterPriceRangeItem())

    /**
     * Holds the result row shown at the end of the list. It is reset to Default whenever there are
     * no rules to count.
     */
    private val countState: MutableStateFlow<DisplayResultsItem> =
        MutableStateFlow(DisplayResultsItem(DisplayResultsItem.ResultType.Default))
    /**
     * Latest rules built from the filter sources. The count observer and the rules event both read
     * this value.
     */
    private val rules = MutableStateFlow(DataSetRules())
    private val listItems = MutableLiveData<List<ListItem>>()

    private val refreshEvents = MutableLiveData<Event<Unit>>()
    private val rulesEvents = MutableLiveData<Event<DataSetRules>>()

    init {
        lotteryFiltersHandler.start(viewModelScope)
        sizesFiltersHandler.start(viewModelScope)
        syndicateDrawDayFiltersHandler.start(viewModelScope)

        // Each observer runs in its own coroutine, and each one is launched through
        // FlowUtils.launchSafely.
        observeSyndicateItems()
        observeFilterChanges()
        observeRulesCount()
    }

    fun getListItems() = listItems
    fun getRefreshEvents() = refreshEvents
    fun getRulesEvents() = rulesEvents

    fun notifyRefresh() {
        refreshEvents.value = Event(Unit)
    }

    /**
     * Sends the current rules value as it stands, without waiting for the debounce used by the
     * count.
     */
    private fun emitRulesEvent() {
        rulesEvents.value = Event(rules.value)
    }


    /**
     * Turns the repository result into a Data row, or into an Error row on failure.
     * CancellationException is rethrown so that collectLatest can cancel an outdated count instead
     * of showing Error.
     */
    private suspend fun countCylalix(rules: DataSetRules): DisplayResultsItem {
        return runCatching {
            cylalixRepository.countCylalix(rules)
        }.fold(onSuccess = {
            DisplayResultsItem(
                DisplayResultsItem.ResultType.Data(it)
            )
        }, onFailure = {
            if (it is CancellationException) throw it
            DisplayResultsItem(DisplayResultsItem.ResultType.Error)
        })
    }

    /**
     * Clears the handlers and both ranges, which makes observeFilterChanges rebuild the rules. The
     * count is set back to Default at once so an old number is not shown during the debounce.
     */
    private fun resetFilters() {
        lotteryFiltersHandler.reset()
        sizesFiltersHandler.reset()
        syndicateDrawDayFiltersHandler.reset()
        priceRange.value = FilterPriceRangeItem()
        sizeRange.value = FilterPercentageRangeItem()
        countState.value = DisplayResultsItem(DisplayResultsItem.ResultType.Default)
    }

    /**
     * Expands only the categories that a predefined filter actually sets. NameFilter and ranges
     * missing either bound leave their category collapsed, and toSet drops duplicate categories.
     */
    private fun removeFilterCategories(filters: List<FilterType>?) {
        val existingFilters = (filters ?: emptyList()).mapNotNull { filter ->
            when (filter) {
                is FilterType.NameFilter -> null
                is FilterType.LotteryTagFilter -> FilterCategory.LOTTERY
                is FilterType.PercentageFilter ->
                    if (filter.minRemainingPercentage == null || filter.maxRemainingPercentage == null) null
                    else FilterCategory.PERCENTAGE_RANGE
                is FilterType.PriceFilter ->
                    if (filter.minPrice == null || filter.maxPrice == null) null
                    else FilterCategory.PRICE_RANGE
                is FilterType.SizeFilter -> FilterCategory.SIZE
                is FilterType.DayFilter -> FilterCategory.DRAW_DAY
            }
        }.toSet()

        // A new set is assigned because StateFlow skips values equal to the current one. An
        // in-place change would not emit.
        selectedCategories.value = selectedCategories.value.toMutableSet().apply {
            removeAll(existingFilters)
        }
    }

    /**
     * Applies the filters in list order, so a later range filter of the same kind overwrites an
     * earlier one. A null list does nothing.
     */
    private fun applyFilters(filters: List<FilterType>?) {
        filters?.forEach { filter ->
            when (filter) {
                is FilterType.NameFilter -> {} /* ignored */
                is FilterType.LotteryTagFilter -> {
                    lotteryFiltersHandler.selectItem(filter.lotteryTag)
                }
                is FilterType.PercentageFilter -> {
                    if (filter.minRemainingPercentage != null && filter.maxRemainingPercentage != null) {
                        // Converts remaining percentages to positions. For example, min 20 and max
                        // 70 remaining become start 30 and end 80.
                        sizeRange.value = FilterPercentageRangeItem(
                            end = 100 - filter.minRemainingPercentage,
                            start = 100 - filter.maxRemainingPercentage,
                        )
                    }
                }
                is FilterType.PriceFilter -> {
                    if (filter.minPrice != null && filter.maxPrice != null) {
                        priceRange.value = FilterPriceRangeItem(
                            startPrice = filter.minPrice,
                            endPrice = filter.maxPrice
                        )
                    }
                }
                is FilterType.SizeFilter -> {
                    sizesFiltersHandler.selectItem(filter.size)
                }
                is FilterType.DayFilter ->
                    syndicateDrawDayFiltersHandler.selectItem(filter.day)
            }
        }
    }

    /**
     * Runs again whenever any handler selection or either range changes, and builds the rules from
     * all five sources.
     */
    private fun observeFilterChanges() = FlowUtils.launchSafely(viewModelScope) {
        combine(
            lotteryFiltersHandler.selectedItemsFlow,
            sizesFiltersHandler.selectedItemsFlow,
            sizeRange,
            priceRange,
            syndicateDrawDayFiltersHandler.selectedItemsFlow
        ) { tagFilters, sizesFilters, sizeRange, priceRange, drawDayFilters ->

            val percentageFilter = FilterType.PercentageFilter(
                minRemainingPercentage = sizeRange.getInvertedEnd(),
                maxRemainingPercentage = sizeRange.getInvertedStart()
            )
            val priceFilter = FilterType.PriceFilter(
                minPrice = priceRange.startPrice,
                maxPrice = priceRange.endPrice
            )

            // A range that isFull is left out of the rules, so a default range adds no filter. The
            // tag, size and draw-day selections are joined in that order.
            DataSetRules(
                filters = tagFilters + sizesFilters +
                        listOfNotNull(
                            if (sizeRange.isFull()) null else percentageFilter,
                            if (priceRange.isFull) null else priceFilter
                        ) + drawDayFilters
            )
        }.collectLatest {
            rules.value = it
        }
    }

    /**
     * The 200 ms debounce means quick changes to the rules trigger one count. collectLatest drops
     * a count still in flight when newer rules arrive.
     */
    private fun observeRulesCount() = FlowUtils.launchSafely(viewModelScope) {
        rules.debounce(DEBOUNCE_DELAY)
            .collectLatest { newRules ->
                countState.value = if (newRules.withoutRules()) {
                    // No repository call is made when withoutRules is true.
                    DisplayResultsItem(DisplayResultsItem.ResultType.Default)
                } else {
                    countCylalix(newRules)
                }
            }
    }

    /**
     * Output for the initial state, with all categories collapsed, is 5 category headers followed
     * by FilterAllItem and the result row, 7 items in total.
     */
    private fun observeSyndicateItems() = FlowUtils.launchSafely(viewModelScope) {
        combineFlows(
            selectedCategories,
            lotteryFiltersHandler.filterItems,
            sizesFiltersHandler.filterItems,
            sizeRange,
            priceRange,
            countState,
            syndicateDrawDayFiltersHandler.filterItems,
        ) { selectedCategories, lotteryItems, sizeItems, percentageItems, priceItems, displayItems, drawDayItems ->
            categories.fold(mutableListOf<ListItem>()) { items, category ->
                val isCategorySelected = selectedCategories.contains(category)
                // A collapsed category contributes nothing but its header. The range categories
                // each add a single row.
                val categoryListItems = (if (isCategorySelected) null else when (category) {
                    FilterCategory.LOTTERY -> lotteryItems
                    FilterCategory.SIZE -> sizeItems
                    FilterCategory.PRICE_RANGE -> listOf(priceItems)
                    FilterCategory.PERCENTAGE_RANGE -> listOf(percentageItems)
                    FilterCategory.DRAW_DAY -> drawDayItems
                }) ?: emptyList()
                items.apply {
                    // The header carries its collapsed flag so the row can show its state.
                    addAll(listOf(FilterCategoryItem(category, isCategorySelected)) + categoryListItems)
                }
            } + listOf(FilterAllItem, displayItems)
        }.collectLatest {
            listItems.value = it
        }
    }

    /**
     * Uses the same copy-then-assign pattern as removeFilterCategories so the flow emits.
     */
    private fun toggleCategory(category: FilterCategory) {
        selectedCategories.value = selectedCategories.value.toMutableSet().apply {
            toggle(category)
        }
    }

    /**
     * Range rows are changed through setSizeRange and setPriceRange rather than clicks. Tapping
     * the result row publishes the current rules.
     */
    fun onItemClicked(item: ListItem) {
        when (item) {
            is FilterAllItem -> resetFilters()
            is FilterLotteryItem -> lotteryFiltersHandler.selectItem(item.getLotteryTag())
            is FilterPercentageRangeItem -> {} /* not clickable */
            is FilterSizeItem -> sizesFiltersHandler.selectItem(item.getSyndicateSize())
            is FilterCategoryItem -> toggleCategory(item.getCategory())
            is FilterPriceRangeItem -> {} /* not clickable */
            is FilterDrawDayItem -> syndicateDrawDayFiltersHandler.selectItem(item.getDrawDay())
            is DisplayResultsItem -> emitRulesEvent()
        }
    }

    fun setSizeRange(start: Int, end: Int) {
        sizeRange.value = FilterPercentageRangeItem(start, end)
    }

    fun setPriceRange(start: Int, end: Int) {
        priceRange.value = FilterPriceRangeItem(start, end)
    }

    /**
     * Filters are applied before categories are expanded, and both steps read the same list. A
     * null filter list changes nothing in either step.
     */
    fun applyPredefinedRules(predefinedRules: DataSetRules) {
        applyFilters(predefinedRules.filters)
        removeFilterCategories(predefinedRules.filters)
    }

    companion object {
        /**
         * Sets how long the rules must stay unchanged before a count request is made.
         */
        private val DEBOUNCE_DELAY = 200.milliseconds
    }
}
