/*
 * Gives criteria badges rank 2, treats all of them as one type, and compares by equality.
 */
package bet.badge

sealed interface BetBadgeCriteria : DrawTime {

    override val rank: Int
        get() = 2

    override fun equalsOther(other: DrawTime): Boolean = other == this

    override fun isSameType(other: DrawTime): Boolean = other is BetBadgeCriteria
}
