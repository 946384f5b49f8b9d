/*
 * A row of view type 25 holding a subscription id string; any two such rows match, and their
 * content differs only when the id does.
 */
package app.board.items

data class SubscriptionLotteryIdItem(
    val subscriptionId: String,
) : ListItem {

    override val viewType: Int = 25

    override fun isSameItem(other: ListItem): Boolean {
        return other is SubscriptionLotteryIdItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
