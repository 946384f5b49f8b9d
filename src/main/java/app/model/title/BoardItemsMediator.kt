/*
 * Merges two LiveData sources into the list of rows for the board. Each source callback caches its
 * latest value and republishes. The output is the flattened bet items followed by an optional
 * price row. Nothing real is emitted until board parameters have arrived.
 */
package app.model.title

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults
import java.math.BigDecimal
import ui.display.BoardPriceDisplayItem
import app.board.items.ListItem

class BoardItemsMediator(
    boardParameters: LiveData<BoardParameters>,
    boardPrice: LiveData<BigDecimal>,
) : MediatorLiveData<List<ListItem>>() {

    private var boardParameters: BoardParameters? = null
    private var boardPrice: BigDecimal? = null
    private var lotteryTag: LotteryTag? = null

    init {
        addSource(boardParameters) {
            this.boardParameters = it
            // first() throws if boardItems holds no LotteryBetItem, so every emitted
            // BoardParameters must include at least one.
            lotteryTag = it.boardItems.filterIsInstance<LotteryBetItem>().first().lottery
            publishItems()
        }

        addSource(boardPrice) {
            this.boardPrice = it
            publishItems()
        }
    }

    /**
     * The price row appears only for lottery tags listed in FilterDefaults.priceLotteryTags().
     * Before any price arrives, it shows zero.
     */
    private fun buildPriceItem() =
        if (lotteryTag != null && FilterDefaults.priceLotteryTags().contains(lotteryTag)) {
            BoardPriceDisplayItem(lotteryTag!!, boardPrice ?: BigDecimal.ZERO)
        } else {
            null
        }

    private fun publishItems() {
        // Emits null while boardParameters is still unset, for example when the price source fires
        // first.
        setValue(boardParameters?.boardItems?.flattenBoardItems()?.plus(listOfNotNull(buildPriceItem())))
    }
}
