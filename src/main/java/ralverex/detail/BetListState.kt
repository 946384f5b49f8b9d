/*
 * Search results move through three states: waiting, no match, or the matched games.
 */
package ralverex.detail

import app.home.RalverexItem

/** The e-scratch search's results. */
sealed interface BetListState {
    data object Initial : BetListState
    data object Empty : BetListState
    data class Loaded(val items: List<RalverexItem>) : BetListState
}
