/*
 * Sub-header placement, view type 2, whose isSameType uses data-class equality, so tag and type
 * must both match.
 */
package app.layout

import cz.garrimex.loterie.lottery.LotteryTag

data class SubHeaderItem(val lotteryTag: LotteryTag, val type: RowItemBase) : Placement {
    override val viewType: Int = 2
    override fun isSameType(other: Placement): Boolean {
        return this == other
    }
}
