package bet.items

/**
 * A row of the bet list: its view type, and the two comparisons the list's diff makes.
 */
interface BetItemBase {
    fun kind(): Int

    fun sameTicket(otherItem: BetItemBase): Boolean

    fun equalsItem(otherItem: BetItemBase): Boolean
}
