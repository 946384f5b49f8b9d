/*
 * Pairs a lottery tag with its selection grid as one immutable value.
 */
package app.multiplier

import app.model.stake.SelectionGrid
import cz.garrimex.loterie.lottery.LotteryTag

data class MultiplierDetails(
    val lotteryTag: LotteryTag,
    val selectionGrid: SelectionGrid
)
