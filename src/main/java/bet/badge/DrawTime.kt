package bet.badge

/**
 * A badge of a bet in the list: its rank, and the two comparisons a list diff makes.
 */
interface DrawTime {
    val rank: Int

    fun equalsOther(other: DrawTime): Boolean

    fun isSameType(other: DrawTime): Boolean
}
