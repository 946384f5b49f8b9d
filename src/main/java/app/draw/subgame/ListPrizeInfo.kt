package app.draw.subgame

/**
 * The main game of a Rychla 6 board or result: its numbers. The ticket rows read them as [items],
 * the win check and the result labels as [prizes].
 */
data class ListPrizeInfo(val items: List<Int>) : SubGame {
    val prizes: List<Int> get() = items
}
