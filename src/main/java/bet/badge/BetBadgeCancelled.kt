/*
 * A single badge with rank 3 that is equal only to itself and matches only its own type.
 */
package bet.badge

object BetBadgeCancelled : DrawTime {
    /**
     * Sits between criteria (2) and BetBadgeInProgress (4).
     */
    override val rank = 3
    override fun equalsOther(other: DrawTime): Boolean = other == this
    override fun isSameType(other: DrawTime): Boolean = other is BetBadgeCancelled
}
