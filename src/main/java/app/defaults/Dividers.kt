package app.defaults

/**
 * The items with insertOnEvery put after every take of them, but not after the last group: rows of
 * drawn balls split by a divider, e.g. 8 items with take 6 give 6 items, the divider, 2 items.
 */
fun <T> insertDividers(items: List<T>, take: Int, insertOnEvery: T): List<T> =
    items.chunked(take).flatMapIndexed { index, group -> if (index == 0) group else listOf(insertOnEvery) + group }
