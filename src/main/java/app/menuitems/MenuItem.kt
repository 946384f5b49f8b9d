package app.menuitems

/**
 * One row of the game menu (deposit, history, how to play, table of winnings, repeat bet, sound). Rows of one kind
 * count as the same content for the list's diff.
 */
sealed interface MenuItem {
    fun isSameKind(other: MenuItem): Boolean
}
