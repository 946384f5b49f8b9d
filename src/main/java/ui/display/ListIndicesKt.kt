/*
 * Finds the positions in this list of the changed items, matched by equals. Items that are not
 * found are dropped, and repeated positions are kept once.
 */
package ui.display

import app.board.items.ListItem

fun List<ListItem>.indicesOfChanged(
    changed: List<ListItem>
): List<Int> = changed
    .asSequence()
    .map { indexOfItem(it) }
    .filter { it.isNonNegativeIndex() }
    .distinct()
    .toList()

/**
 * indexOf returns only the first match, so equal duplicates report one position.
 */
private fun List<ListItem>.indexOfItem(it: ListItem) =
    this.indexOf(it)

private fun Int.isNonNegativeIndex() = this >= 0
