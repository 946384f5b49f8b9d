/*
 * Holds the selection for a list of lottery filter tags. The payload from saved state sets the
 * full tag set, sorted by code, and the starting selection; every change to selectionFlow is
 * mapped into filterItems. toggleFilter and clearFilters edit the selection, applyFilters emits a
 * new payload on applyEvents, and requestClose emits on closeEvents.
 */
package app.filter.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.events.listen.toCode
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import ui.lottery.filter.LotteryFilterItem

class FilterTicketsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction; this throws IllegalArgumentException if the handle has no
     * non-null filterPayload.
     */
    private val payload = FilterBottomSheetDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).filterPayload

    val closeEvents = MutableLiveData<Event<Unit>>()
    val applyEvents = MutableLiveData<Event<FilterTicketsPayload>>()
    val filterItems = MutableLiveData<List<LotteryFilterItem>>()

    private val selectionFlow = MutableStateFlow<Set<LotteryTag>>(emptySet())
    private lateinit var allFilters: Set<LotteryTag>
    private lateinit var useCaseKey: String

    /**
     * applyPayload must run first, because buildFilterItems reads the lateinit allFilters once
     * collection starts.
     */
    init {
        applyPayload(payload)
        observeSelectionFlow()
    }

    /**
     * This is also true when allFilters is empty, since any set contains every member of an empty
     * set.
     */
    private fun hasAllFilters(filters: Set<LotteryTag>) = filters.containsAll(allFilters)

    private fun buildFilterItems(selected: Set<LotteryTag>): List<LotteryFilterItem> {
        return allFilters.map { LotteryFilterItem(it, selected.contains(it)) }
    }

    private fun applyPayload(payload: FilterTicketsPayload) {
        // toSet keeps the sorted order, so list rows follow the tag codes.
        allFilters = payload.allFilters.sortedBy { it.toCode() }.toSet()
        val initialFilters = payload.selectedFilters
        // Having every filter selected is kept as an empty selection
        selectionFlow.value = if (hasAllFilters(initialFilters)) {
            emptySet()
        } else {
            initialFilters
        }
        useCaseKey = payload.useCaseKey
    }

    private fun observeSelectionFlow() {
        viewModelScope.launchSafely {
            // StateFlow skips a value equal to the current one, so setting an equal set does not
            // rebuild the items.
            selectionFlow.map { buildFilterItems(it) }.collectLatest { filterItems.value = it }
        }
    }

    fun requestClose() {
        closeEvents.value = Event(Unit)
    }

    /**
     * For example, with tags A and B and selection {A}, the payload carries {A}; with an empty
     * selection it carries {A, B}.
     */
    fun applyFilters() {
        // An empty selection stands for all filters
        val selectedFilters = selectionFlow.value.let { if (it.isEmpty()) allFilters else it }
        applyEvents.value = Event(
            FilterTicketsPayload(
                allFilters = allFilters,
                selectedFilters = selectedFilters,
                useCaseKey = useCaseKey
            )
        )
    }

    /**
     * A tag is added if absent and removed if present. Working on a copy matters: the StateFlow
     * would treat the same mutated instance as unchanged and not emit.
     */
    fun toggleFilter(filterItem: LotteryFilterItem) {
        val selection = selectionFlow.value.toMutableSet()
        if (selection.contains(filterItem.lotteryTag)) {
            selection.remove(filterItem.lotteryTag)
        } else {
            selection.add(filterItem.lotteryTag)
        }

        selectionFlow.value = selection
    }

    fun clearFilters() {
        selectionFlow.value = emptySet()
    }

}
