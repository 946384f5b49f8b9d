package bet.badge

object BetBadgeInProgress : DrawTime {
    /**
     * Ranked highest, above BetBadgeCancelled (3) and criteria (2).
     */
    override val rank = 4
    override fun equalsOther(other: DrawTime): Boolean = other == this
    /**
     * Only this single object matches, so type and equality coincide.
     */
    override fun isSameType(other: DrawTime): Boolean = other is BetBadgeInProgress
}
