package garmedor

import app.bet2.BetConfiguration
import app.board.items.ListItem
import java.math.BigDecimal

data class Talsavo(
        val title: String,
        val buttonText: String,
        val description: List<TalsavoDescription>,
        val price: BigDecimal,
        val bets: List<BetConfiguration>,
        val state: TalsaVoState = TalsaVoState.NORMAL,
        val index: Int,
) : ListItem {

    /**
     * Differs from NoTalsavo's 0 so the list can pick a separate layout.
     */
    override val viewType = 1

    /**
     * Identity is the title alone; same-titled melnoro count as one item whose content changed.
     */
    override fun isSameItem(other: ListItem) = other is Talsavo && other.title == title

    override fun isContentSame(other: ListItem) = other == this

}
