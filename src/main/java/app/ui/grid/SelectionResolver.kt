package app.ui.grid

import app.model.stake.SelectionGrid
import app.model.stake.SelectionGridItem
import app.model.stake.SelectionResult
import app.model.stake.SelectionResultSuccess
import app.model.stake.StakeMode

/**
 * Resolver for determining selection results based on stake mode.
 */
class SelectionResolver {
    private fun createSelection(item: SelectionGridItem, grid: SelectionGrid): SelectionResult {
        // Toggling flips the state, so clicking a selected item deselects it.
        item.toggleSelected()

        return SelectionResultSuccess(
            changedItems = listOf(item),
            isBoardFull = grid.countSelected() == grid.maxSelections
        )
    }

    private fun createDefaultSelection(grid: SelectionGrid, item: SelectionGridItem) = createSelection(item, grid)

    private fun selectWhenActive(item: SelectionGridItem, grid: SelectionGrid): SelectionResult {
        return selectWithPredicate(item, grid) { it.selected }
    }

    private fun selectWithPredicate(
        item: SelectionGridItem,
        grid: SelectionGrid,
        predicate: (SelectionGridItem) -> Boolean
    ): SelectionResultSuccess {
        // changedItems lists every item whose state changed, with the previous selection first.
        return buildList {
            // The first already-selected item is switched off, which keeps at most one selection
            // in SINGLE mode.
            val active = grid.items.firstOrNull(predicate)?.also {
                it.toggleSelected()

                add(it)
            }

            // If the clicked item was the selected one, it stays off, so a second click clears the
            // selection. Otherwise the clicked item is turned on.
            if (active != item) {
                item.toggleSelected()

                add(item)
            }
        }.let { items ->
            SelectionResultSuccess(
                changedItems = items,
                isBoardFull = grid.countSelected() == grid.maxSelections
            )
        }
    }

    /**
     * Selects an item based on the grid's selection type.
     *
     * @param item The item clicked by the user
     * @param grid The selection grid
     * @return SelectionResult indicating success/failure and what to select
     */
    fun selectItem(item: SelectionGridItem, grid: SelectionGrid): SelectionResult {
        val result = when (grid.selectionType) {
            StakeMode.SINGLE -> selectWhenActive(item, grid)
            else -> createDefaultSelection(grid, item)
        }

        if (result is SelectionResultSuccess) {
            // A successful selection unlocks the grid.
            grid.isLocked = false
        }

        return result
    }
}
