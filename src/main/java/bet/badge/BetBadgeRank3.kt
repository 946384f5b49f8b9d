package bet.badge

object BetBadgeRank3 : DrawTime {
    /**
     * Sits between criteria (2) and BetBadgeRank4 (4).
     */
    override val rank = 3
    override fun equalsOther(other: DrawTime): Boolean = other == this
    override fun isSameType(other: DrawTime): Boolean = other is BetBadgeRank3
}
