package list.item

/**
 * A partial update of a bet row: the new item, whose repeat-bet state changed.
 */
data class BetPayload(val item: BetItem)
