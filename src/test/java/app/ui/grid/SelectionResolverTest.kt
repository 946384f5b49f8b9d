/*
 * Tests SelectionResolver.selectItem, which toggles one item of a SelectionGrid in place and
 * reports the changed items and whether the board is full. The click helper looks up the item by
 * its value and casts the result to SelectionResultSuccess, so any other result fails the test
 * with ClassCastException.
 */
package app.ui.grid

import app.model.stake.SelectionGrid
import app.model.stake.SelectionResultSuccess
import app.model.title.InputType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A click on a number of the board's grid: what it selects, and when the board is full. */
class SelectionResolverTest {
    private val resolver = SelectionResolver()

    private fun click(grid: SelectionGrid, value: Int) =
        resolver.selectItem(grid.items.first { it.value == value }, grid) as SelectionResultSuccess

    @Test
    fun boardIsFullWhenTheMaximumIsSelectedAndASecondClickDeselects() {
        // With minSelections 2, the second pick fills the board.
        val grid = SelectionGrid(numberOfColumns = 5, numbers = (1..10).toList(), minSelections = 2, inputType = InputType.PRIMARY_NUMBERS)
        grid.isLocked = true

        assertFalse(click(grid, 3).isBoardFull)
        // A click clears the lock that was set on the grid before.
        assertFalse(grid.isLocked)
        assertTrue(click(grid, 7).isBoardFull)
        // Clicking a number that is already selected deselects it, so the board is no longer full
        // and only 7 is left.
        val again = click(grid, 3)
        assertFalse(again.isBoardFull)
        assertEquals(listOf(7), grid.getSelectedValues())
    }

    @Test
    fun singleChoiceGridMovesTheSelection() {
        // With no minSelections given, one pick fills the board.
        val grid = SelectionGrid(numberOfColumns = 5, numbers = (1..5).toList(), inputType = InputType.PRIMARY_NUMBERS)

        assertTrue(click(grid, 2).isBoardFull)
        val moved = click(grid, 4)
        // A move reports the old item (2, now deselected) first and then the new one (4, now
        // selected).
        assertEquals(listOf(2, 4), moved.changedItems.map { it.value })
        assertEquals(listOf(4), grid.getSelectedValues())
        // Clicking the selected number clears the choice.
        assertFalse(click(grid, 4).isBoardFull)
        assertEquals(emptyList<Int>(), grid.getSelectedValues())
    }
}
