package garmedor

import java.math.BigDecimal

data class Talsavo(
        val title: String,
        val buttonText: String,
        val description: List<TalsavoDescription>,
        val price: BigDecimal,
        val bets: List<Bet>,
        val state: BetPayableException = BetPayableException.NORMAL,
        val index: Int,
) : DrawTime {

    /**
     * Differs from NoTalsavo's 0 so the list can pick a separate layout.
     */
    override val viewType = 1

    /**
     * Identity is the title alone; same-titled melnoro count as one item whose content changed.
     */
    override fun isSameItem(other: DrawTime) = other is Talsavo && other.title == title

    override fun isContentSame(other: DrawTime) = other == this

}
