/*
 * Banner row for a jackpot in a game at the constant position 14.
 */
package app.garnolin.model

import app.bets.model.GameKind
import app.draw.Jackpot
import app.draw3.Slot

data class JackpotBannerItem(
    val jackpot: Jackpot,
    val gameName: GameKind,
    val isWinning: Boolean
) : ListItem {

    private val viewType = 14

    override val position: Int
        get() = viewType

    /**
     * Any two banners are the same slot, and overlapsWith then tells whether jackpot, game or
     * winning flag differ.
     */
    override fun isSameSlot(other: Slot): Boolean {
        return other is JackpotBannerItem
    }

    override fun overlapsWith(other: Slot): Boolean {
        return other == this
    }
}
