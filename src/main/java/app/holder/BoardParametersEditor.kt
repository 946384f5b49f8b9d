/*
 * Changes the combi-stake item inside a BoardParameters in place and returns copy() of it.
 * updateForBoardType acts only for CombiBoard: it writes the count of selected primary numbers
 * into the combi-stake item and returns null for every other board type. setCombiStake stores one
 * stake under its key.
 */
package app.holder

import app.board.CombiBoard
import app.model.title.BoardParameters
import app.model.title.CombiStakesItem
import app.model.title.LotteryBetItem
import app.model.title.InputType
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

class BoardParametersEditor {

    private fun syncCombiStakeSize(boardParameters: BoardParameters): BoardParameters {
        // Defaults to 3 when there is no primary-numbers grid. A primary-numbers item that is not
        // a LotteryBetItem throws ClassCastException.
        val numbersSize =
            boardParameters.boardItems.filter { it.inputType == InputType.PRIMARY_NUMBERS }
                .map { it as LotteryBetItem }.firstOrNull()?.playType?.getSelectedValues()?.size
                ?: 3
        // Only the first COMBI_STAKES item gets the size. If there is none, the value is dropped.
        boardParameters.boardItems.filter { it.inputType == InputType.COMBI_STAKES }
            .map { it as CombiStakesItem }.firstOrNull()?.numbersSize = numbersSize
        // The item was changed in place, so the caller's original parameters also see the new
        // size.
        return boardParameters.copy()
    }

    fun setCombiStake(
        boardParameters: BoardParameters,
        stakeKey: Int,
        value: BigDecimal,
    ): BoardParameters {
        // intValueExact throws ArithmeticException for a fractional value such as 2.5 or one
        // outside the Int range. A value of 20.00 is stored as 20. put replaces any earlier stake
        // under the same key.
        boardParameters.boardItems.filter { it.inputType == InputType.COMBI_STAKES }
            .map { it as CombiStakesItem }.firstOrNull()?.selectedStakes?.put(
                stakeKey,
                value.intValueExact()
            )
        return boardParameters.copy()
    }

    fun updateForBoardType(
        boardParameters: BoardParameters,
        boardType: BoardType,
    ): BoardParameters? = when (boardType) {
        // Any board type other than CombiBoard returns null and leaves the parameters untouched.
        CombiBoard -> syncCombiStakeSize(boardParameters)
        else -> null
    }
}
