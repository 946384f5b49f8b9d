package app.bets2

import list.item.ListItem

/**
 * The state of one bet list of the my-bets screen (open or finished), and of the combined list.
 */
sealed interface EvtaVioStateHolder {
    /** The number of rows the list holds; 0 while loading or empty. */
    fun size(): Int = 0
}

data class BetsListState(val items: List<ListItem>) : EvtaVioStateHolder {
    override fun size() = items.size
}

data object BetsEmptyState : EvtaVioStateHolder

data object BetsLoadingState : EvtaVioStateHolder
