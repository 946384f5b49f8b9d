package app.model.title

import ui.display.DisplayItem

/**
 * Keeps provider order. An empty list gives an empty result.
 */
fun List<BetInputProvider>.flattenBoardItems(): List<DisplayItem> {
    val betItems = mutableListOf<DisplayItem>()

    forEach {
        betItems.addAll(it.betItems)
    }

    return betItems
}
