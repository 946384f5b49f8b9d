/*
 * Turns the board's lottery bet items into grid payloads for the ticket UI. Each bet item with one
 * of four input types either gets its selections filled in at random or becomes a SelectionRequest
 * carrying its limits and current count. Random filling locks and toggles the item's selection
 * grid in place, then reports the changed cells as indices into the flattened board.
 */
package ticket.board

import app.model.title.InputType
import app.model.title.LotteryBetItem
import app.model.title.BetInputProvider
import app.model.title.flattenBoardItems
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridChangePayload
import cz.garrimex.loterie.ticketui.inputs.model.grid.GridPayload
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import ui.display.indicesOfChanged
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
        boardItems: List<BetInputProvider>,
        numberOfSelectionsMap: Map<InputType, Int?>
    ): GridPayload {
        // This is the count wanted for this input type; a missing key and an explicit null both
        // give null.
        val selections = numberOfSelectionsMap[item.inputType]
        return when {
            // A fixed-count play type wins over the map and is filled to its minimum selections.
            item.playType.hasFixedSelectionCount() -> {
                buildGrid(item, boardItems, item.playType.minSelections)
            }

            selections != null -> {
                buildGrid(item, boardItems, selections)
            }

            else -> {
                // With no count known, the UI is asked to collect the selections instead.
                toSelectionRequest(item)
            }
        }
    }

    private fun toSelectionRequest(item: LotteryBetItem): SelectionRequest =
        SelectionRequest(
            lotteryTag = item.lottery,
            inputType = item.inputType,
            minSelection = item.playType.minSelections,
            maxSelection = item.playType.maxSelections,
            currentSelection = item.playType.items.count { it.selected }
        )

    private fun List<SelectionGridItem>.takeRandom(amount: Int) =
        shuffled().take(amount)

    private fun resolveSelections(
        selectionGrid: SelectionGrid,
        selectionsNeeded: Int
    ): List<SelectionGridItem> {
        selectionGrid.isLocked = true
        // For example, needing 6 with 4 already selected gives 2, so two random unselected items
        // are added.
        val missingItems = selectionsNeeded - selectionGrid.countSelected()
        val items = when {
            missingItems > 0 -> selectionGrid.getUnselectedItems().takeRandom(missingItems)

            // enough items are already selected: pick a random set from all items and join it with the selected ones
            else -> selectionGrid.items
                .takeRandom(selectionsNeeded)
                .plus(selectionGrid.getSelectedItems())
        }
        // Every returned item is toggled, and the same list is returned as the change set that
        // buildGrid maps to indices.
        selectionGrid.toggleItems(items)
        return items
    }

    private fun buildGrid(
        item: LotteryBetItem,
        boardItems: List<BetInputProvider>,
        selectionsNeeded: Int
    ): GridChangePayload {
        val changes = resolveSelections(item.playType, selectionsNeeded)
        val flattened = boardItems.flattenBoardItems()
        val indices = flattened.indicesOfChanged(changes)
        // The grid is reported locked only when the filled count equals the play type's maximum;
        // filling to a smaller count leaves it open.
        val locked = selectionsNeeded == item.playType.maxSelections
        return GridChangePayload(item.inputType, indices, locked)
    }

    fun buildSelections(
        boardItems: List<BetInputProvider>,
        numberOfSelectionsMap: Map<InputType, Int?>
    ): List<GridPayload> =
        boardItems
            .filterIsInstance<LotteryBetItem>()
            .filter { item -> inputTypes.any { it == item.inputType } }
            .map { item -> gridFor(item, boardItems, numberOfSelectionsMap) }
}
