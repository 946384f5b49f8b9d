package app.subscriptions3

/**
 * Items are compared by rank; rank, isBefore and isAfter are left to implementations.
 */
interface RankedItem {

    val rank: Int

    fun isBefore(other: RankedItem): Boolean

    fun isAfter(other: RankedItem): Boolean
}
