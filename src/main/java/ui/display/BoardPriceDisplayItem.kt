/*
 * Holds a lottery tag and a price as one list entry with view type 7. Any two instances count as
 * the same item. Their content matches only when both the tag and the price are equal.
 */
package ui.display

import app.board.items.ListItem
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

class BoardPriceDisplayItem(
    private val lotteryTag: LotteryTag,
    private val price: BigDecimal
) : ListItem {
    private val itemType = 7

    override val viewType: Int get() = itemType

    /**
     * Content is compared through equals, and BigDecimal equality counts scale, so a price of 10
     * and one of 10.00 make the content differ.
     */
    override fun isContentSame(other: ListItem): Boolean = other == this

    override fun isSameItem(other: ListItem): Boolean = other is BoardPriceDisplayItem


    fun getPrice(): BigDecimal {
        return price
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardPriceDisplayItem) return false

        if (lotteryTag != other.lotteryTag) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lotteryTag.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoardPriceDisplayItem(lotteryTag=$lotteryTag, price=$price)"
    }
}
