/*
 * Models a grid of selectable numbers. It builds one SelectionGridItem per number at construction
 * and sets single or multiple stake mode from the selection limits. Selection state lives in the
 * mutable items, so the counting and filtering methods rescan them on each call. copy() runs the
 * initializers again and yields fresh, unselected items.
 */
package app.model.stake

import app.heatmap.HeatLevelSettings
import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.board.statistics.ColdNumber
import cz.garrimex.loterie.ticketui.board.statistics.HotNumber

data class SelectionGrid(
        val numberOfColumns: Int,
        val numbers: List<Int>,
        val minSelections: Int = 1,
        val maxSelections: Int = minSelections,
        val valueFormatterType: SelectionFormatterType = DefaultFormatter,
        val itemViewType: Int = 0,
        val lotteryTag: LotteryTag = LotteryTag.SPORTKA,
        val inputType: InputType,
        val hotNumbers: List<Int> = emptyList(),
        val coldNumbers: List<Int> = emptyList(),
        val heatLevelSettings: HeatLevelSettings? = null,
        val subGame: R6Game? = null
) {
	val items: List<SelectionGridItem> = numbers.map {
		// A number in both hotNumbers and coldNumbers counts as hot, and without heatLevelSettings
		// the heat level is marked enabled.
		val heatLevel = when {
			hotNumbers.contains(it) -> HotNumber(heatLevelSettings?.hotEnabled ?: true)
			coldNumbers.contains(it) -> ColdNumber(heatLevelSettings?.coldEnabled ?: true)

			else -> null
		}

		SelectionGridItem(it, lotteryTag, valueFormatterType, inputType = inputType, itemViewType = itemViewType, heatLevel = heatLevel, subGame = subGame)
	}
	/**
	 * maxSelections defaults to minSelections, so a minSelections of 1 gives SINGLE, while 6 gives
	 * MULTIPLE with exactly six picks required.
	 */
	val selectionType = if (minSelections == 1 && maxSelections == 1) StakeMode.SINGLE else StakeMode.MULTIPLE
	var isLocked = false

	fun isSelectionValid(): Boolean = countSelected().let { it <= maxSelections && it >= minSelections }

	fun countSelected() = items.filter { it.selected }.count()

	fun getSelectedItems() = items.filter { it.selected }

	fun getSelectedValues() = items.filter { it.selected }.map { it.value }

	fun getUnselectedItems() = items.filter { it.selected.not() }

	fun hasFixedSelectionCount() = minSelections == maxSelections

	/**
	 * Returns the index of the matching item, or -1 when no item has that value; only a null value
	 * yields null.
	 */
	private fun selectItemByValue(value: Int?) = value?.let { items.indexOfFirst { it.value == value }.also { items.getOrNull(it)?.selected = true } }

	fun toggleItems(itemValues: List<SelectionGridItem>) =
			itemValues.forEach { item -> item.toggleSelected() }

	fun selectItemsByValues(itemValues: List<Int>) = itemValues.mapNotNull { selectItemByValue(it) }

	fun setItemsEnabled(itemValues: List<SelectionGridItem>, enabled: Boolean) =
			itemValues.forEach { item -> item.updateEnabled(enabled) }
}
