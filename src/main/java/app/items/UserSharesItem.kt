/*
 * Row with the user's share count and share percentage, shown with view type 11.
 */
package app.items

import app.board.items.ListItem

data class UserSharesItem(
    val usersShares: Int,
    val sharesPercentage: Int
) : ListItem {
    override val viewType: Int = 11

    /**
     * Any UserSharesItem matches, so a new count or percentage is only a content change.
     */
    override fun isSameItem(other: ListItem) = other is UserSharesItem

    override fun isContentSame(other: ListItem) = other == this
}
