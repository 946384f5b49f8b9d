/*
 * Concatenates each provider's betItems, in list order, into one new list; an empty input list
 * gives an empty result.
 */
package app.model.title

import app.board.items.ListItem

fun List<BetInputProvider>.flattenBoardItems(): List<ListItem> {
    val betItems = mutableListOf<ListItem>()

    forEach {
        betItems.addAll(it.betItems)
    }

    return betItems
}
