package ticket.board

import app.model.title.InputType
import app.model.title.LotteryBetItem
import board.flattenBoardItems
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridChangePayload
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridPayload
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import grid.indicesOfChanged
import lists.concatenate
import app.model.stake.SelectionGrid
import app.model.stake.SelectionGridItem

class BoardSelectionMapper {

    private val inputTypes = arrayOf(
        InputType.PRIMARY_NUMBERS,
        InputType.SECONDARY_NUMBERS,
        InputType.TERTIARY_NUMBERS,
        InputType.SUMS
    )

    private fun gridFor(
        item: LotteryBetItem,
        boardItems: List<Any?>,
        numberOfSelectionsMap: Map<InputType, Int?>
    ): GridPayload {
        val selections = numberOfSelectionsMap[item.inputType]
        // A fixed selection count on the play type takes priority over the map. A mapped count is
        // next. Without either, the user is asked to select.
        return when {
            item.playType.hasFixedSelectionCount() -> {
                buildGrid(item, boardItems, item.playType.minSelections)
            }

            selections != null -> {
                buildGrid(item, boardItems, selections)
            }

            else -> {
                toSelectionRequest(item)
            }
        }
    }

    private fun toSelectionRequest(item: LotteryBetItem): SelectionRequest =
        SelectionRequest(
            lottery = item.lottery,
            type = item.inputType,
            minSelection = item.playType.minSelections,
            maxSelection = item.playType.maxSelections,
            currentSelection = item.playType.items.count { it.isSelected }
        )

    private fun List<SelectionGridItem>.takeRandom(amount: Int) =
        shuffled().take(amount)

    private fun resolveSelections(
        selectionGrid: SelectionGrid,
        selectionsNeeded: Int
    ): List<SelectionGridItem> {
        selectionGrid.locked = true
        // For example, needing 6 with 2 already selected gives 4, so 4 random unselected items are
        // toggled.
        val missingItems = selectionsNeeded - selectionGrid.countSelected()
        val items = when {
            missingItems > 0 -> selectionGrid.unselectedItems.takeRandom(missingItems)

            // enough items are already selected: pick a random set from all items and join it with the selected ones
            else -> selectionGrid.items
                .takeRandom(selectionsNeeded)
                .concatenate(selectionGrid.selectedItems)
        }
        selectionGrid.toggleItems(items)
        return items
    }

    private fun buildGrid(
        item: LotteryBetItem,
        boardItems: List<Any?>,
        selectionsNeeded: Int
    ): GridChangePayload {
        val changes = resolveSelections(item.playType, selectionsNeeded)
        val flattened = boardItems.flattenBoardItems()
        // Indices refer to positions in the flattened board list, not in the play type's own
        // items.
        val indices = flattened.indicesOfChanged(changes)
        // Locked only when the needed count equals the maximum. For example, 5 needed with a
        // maximum of 5 locks the grid.
        val locked = selectionsNeeded == item.playType.maxSelections
        return GridChangePayload(item.inputType, indices, locked)
    }

    /**
     * Only items whose input type is one of the four listed get a payload. The board's item order
     * is kept.
     */
    fun buildSelections(
        boardItems: List<Any?>,
        numberOfSelectionsMap: Map<InputType, Int?>
    ): List<GridPayload> =
        boardItems
            .filterIsInstance<LotteryBetItem>()
            .filter { item -> inputTypes.any { it == item.inputType } }
            .map { item -> gridFor(item, boardItems, numberOfSelectionsMap) }
}
