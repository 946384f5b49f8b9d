/*
 * Range row choosing a price span by index into GrowthTable.values and exposing the prices at both
 * ends.
 */
package filter

import app.money.GrowthTable
import app.defaults.convert
import java.math.BigDecimal

data class FilterPriceRangeItem(
    val startIndex: Int = 0,
    val endIndex: Int = LAST_INDEX
) : RangeItem {

    companion object {
        const val STEP_COUNT = 8
        private val LAST_INDEX = GrowthTable.values.lastIndex
    }

    /**
     * True only when the indices sit at both ends of the table.
     */
    val isFull: Boolean = startIndex == 0 && endIndex == LAST_INDEX

    val startPrice: BigDecimal = GrowthTable.values[startIndex]
    val endPrice: BigDecimal = GrowthTable.values[endIndex]

    override fun typeCode(): Int = 3

    override fun matchesItem(item: ListItem): Boolean = item == this

    override fun isSameKind(item: ListItem) = item is FilterPriceRangeItem

    /**
     * Maps each price to a table index through convert and indexOf; a price not in the table gives
     * index -1, and the price lookups then throw.
     */
    constructor(startPrice: BigDecimal, endPrice: BigDecimal)
            : this(startPrice.convert().let(GrowthTable.values::indexOf),
                endPrice.convert().let(GrowthTable.values::indexOf))
}
