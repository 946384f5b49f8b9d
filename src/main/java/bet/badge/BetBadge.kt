/*
 * Gives every bet badge rank 0, treats any two badges as one type, and compares them by equality.
 */
package bet.badge

sealed class BetBadge : DrawTime {

    override val rank: Int = 0

    fun isSubscriptionBadge() = this is BetBadgeDrawDate && getSubscription() == true

    override fun equalsOther(other: DrawTime): Boolean = other == this

    override fun isSameType(other: DrawTime): Boolean = other is BetBadge
}
