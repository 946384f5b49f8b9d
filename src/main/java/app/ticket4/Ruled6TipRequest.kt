/*
 * Builds a tip request from a BraraRexBoard, deriving a numeric column type from the class of its
 * board type and sending one stake of the normalized base price times the board multiplier.
 */
package app.ticket4

import app.bet.category.BraraRexBoard
import app.board.BlueBoard
import app.board.GreenBoard
import app.board.HighBoard
import app.board.LowBoard
import app.board.RedBoard
import app.board.SymbolBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class Ruled6TipRequest(
    val board: BraraRexBoard,
    private val rule: LotteryRule,
    private val number: Int?,
) : TipRequestSource {

    private val tipCount = 1

    override fun getTipRequest(): TipRequest {
            // Symbol boards give 1, red, green and blue give 2, and low and high give 3, so a
            // GreenBoard yields 2; an unlisted type falls back to 0, and the is-checks also match
            // subclasses.
            val type = when (board.boardType) {
                is SymbolBoard -> 1
                is RedBoard, is GreenBoard, is BlueBoard -> 2
                is LowBoard, is HighBoard -> 3
                else -> 0
            }
            // No column is sent. number goes to numberSpins unchanged, without the + 1 that other
            // requests apply.
            return TipRequest(
                numbers = listOf(board.numbers),
                stakes = listOf(rule.basePrice.normalize() * board.amountMultiplier),
                columnType = type,
                numberSpins = number,
            )
        }
}
