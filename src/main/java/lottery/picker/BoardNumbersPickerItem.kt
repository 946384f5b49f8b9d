/*
 * Holds one board's picker settings: the lottery tag, input type, allowed selection limits and
 * current selection.
 */
package lottery.picker

import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag

data class BoardNumbersPickerItem(
    val lotteryTag: LotteryTag,
    val inputType: InputType,
    val minSelection: Int,
    val maxSelection: Int,
    val currentSelection: Int
)
