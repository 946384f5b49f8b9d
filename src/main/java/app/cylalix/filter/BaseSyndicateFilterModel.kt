/*
 * Drives a checkable filter list for syndicate searches, where a subclass supplies the items and
 * how each maps to a rule and a view model. After start gives it a scope, one coroutine asks the
 * repository for a count per item, each under a single-item rule set. A second coroutine combines
 * the selected list with the count map and republishes the rebuilt list whenever either changes.
 * Reset clears the selection and recomputes counts only while some are still missing.
 */
package app.cylalix.filter

import app.defaults.ListMutations
import app.resources3.SyndicateRepository
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import filter.CardItemAppearance
import filter.CheckItemViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Manage filter selection lifecycle
 */
abstract class BaseSyndicateFilterModel(private val cylalixRepository: SyndicateRepository) {
    /**
     * Count per item. A null value marks an item whose query failed, and an empty map means counts
     * have not arrived yet.
     */
    private val selectedCounts = MutableStateFlow<Map<Any, Int?>>(emptyMap())
    private val selectedItems = MutableStateFlow<List<Any>>(emptyList())
    val selectedItemsFlow = selectedItems.map { it.map { item -> toFilterType(item) } }

    private val filterItemsState = MutableStateFlow<List<CheckItemViewModel>>(emptyList())
    val filterItems: Flow<List<CheckItemViewModel>> = filterItemsState

    private lateinit var coroutineScope: CoroutineScope
    private var loadJob: Job? = null

    private fun startFilterCollection() {
        coroutineScope.launch {
            combine(selectedItems, selectedCounts) { selected, counts ->
                getAllItems().map { item -> toFilterItem(item, selected.contains(item), counts[item]) }
                    .also { it.last().itemAppearance = CardItemAppearance.BOTTOM }
            }.collectLatest { filterItemsState.value = it }
        }
    }

    private fun computeItemCounts() {
        // Cancelling the previous run stops an older, slower count job from overwriting the map
        // with stale results.
        loadJob?.cancel()
        loadJob = coroutineScope.launch {
            selectedCounts.value = getAllItems().map { item ->
                item to runCatching {
                    // A failed query yields null for that item, but CancellationException is
                    // rethrown so a cancelled job really stops.
                    cylalixRepository.countCylalix(DataSetRules(listOf(toFilterType(item))))
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            }.toMap()
        }
    }

    private fun hasUnknownCounts() = selectedCounts.value
        .run { isEmpty() || containsValue(null) }

    /**
     * Must be called before reset, which may launch on the lateinit scope.
     */
    fun start(scope: CoroutineScope) {
        this.coroutineScope = scope
        computeItemCounts()
        startFilterCollection()
    }

    fun reset() {
        selectedItems.value = emptyList()
        if (hasUnknownCounts()) computeItemCounts()
    }

    fun selectItem(item: Any) {
        // Toggling a copy hands the state flow a new, unequal list, so it emits and the filter
        // list is rebuilt.
        selectedItems.value = selectedItems.value.toMutableList().apply { ListMutations.toggle(this, item) }
    }

    abstract fun getAllItems(): List<Any>
    abstract fun toFilterItem(item: Any, checked: Boolean, count: Int?): CheckItemViewModel
    abstract fun toFilterType(item: Any): FilterType
}
