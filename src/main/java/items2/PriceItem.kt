/*
 * Builds the share price controls row. It carries the total cost for the chosen share count and
 * whether the controls appear solid after the previous action.
 */
package items2

import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction
import app.board.items.ListItem
import app.items.SharesControlsItem
import java.math.BigDecimal

class PriceItem(private val shareCount: Int, private val shares: Int,
                private val isSolid: Boolean,
                pricePerShare: BigDecimal,
                previousAction: ObreVexAction) : ItemSource {

    private val isShareControlsSolid = previousAction.shareControlsSolid

    /**
     * The total is price times count, e.g. 2.50 × 4 = 10.00, and a shareCount of 0 gives 0.
     */
    private val total = pricePerShare.multiply(BigDecimal.valueOf(shareCount.toLong()))
    /**
     * View type 4 marks the solid controls and 6 marks the normal ones.
     */
    private val viewType: Int = if (isShareControlsSolid) 4 else 6

    override val items: List<ListItem> get() = listOfNotNull(
            if (shares <= 0) {
                null
            } else {
                SharesControlsItem(shareCount, total, isSolid, isShareControlsSolid)
            })

    override val count = viewType
}
