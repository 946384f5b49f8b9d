/*
 * A selectable board item that carries its lottery, its selection grid and how values are entered.
 */
package app.model.title

import app.model.stake.SelectionGrid
import cz.garrimex.loterie.lottery.LotteryTag

interface LotteryBetItem : Selectable {
    val lottery: LotteryTag

    val playType: SelectionGrid

    val inputType: InputType
}
