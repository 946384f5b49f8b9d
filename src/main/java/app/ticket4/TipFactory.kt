/*
 * Maps a board to the TipRequestSource wrapper that turns it into a win-check tip request.
 * createTip dispatches on the board's runtime type, and each branch passes only the parts that
 * wrapper takes from the index, the lottery rule and the stake. A board type not listed makes
 * error throw IllegalStateException.
 */
package app.ticket4

import addon.board.AddonBoard
import app.bet.category.AllOrNothingBoard
import app.bet.category.EurojackpotBoard
import app.bet.category.EuromilionyBoard
import app.bet.category.TorlaLinBoard
import app.bet.category.LannoriaBoard
import app.bet.category.KasickaBoard
import app.bet.category.KenoBoard
import app.bet.category.KingsBoard
import app.bet.category.LanvoNoBoard
import app.bet.category.MiniRentaBoard
import app.bet.category.BraraRexBoard
import app.bet.category.QuickBoard
import app.bet.category.R6Board
import app.bet.category.SportkaBoard
import app.board.Board
import lottery.rules.LotteryRule

class TipFactory {
    /**
     * Because when takes the first matching is check, branch order matters only for a board that
     * fits several listed types. idx defaults to null, and BoardTip turns it into a 1-based
     * column, so idx 0 gives column 1. Only the TorlaLinBoard and BraraRexBoard branches pass
     * stake. AddonBoard gets neither idx nor rule, and R6Board and BraraRexBoard get no idx.
     */
    fun createTip(board: Board, rule: LotteryRule, idx: Int? = null, stake: Int? = null): TipRequestSource =
        when (board) {
            is SportkaBoard,
             -> SimpleBoardTipRequest(board, idx)
            is EurojackpotBoard,
             -> PairedBoardTipRequest(board, idx)
            is EuromilionyBoard,
             -> PairedBoardTipRequestAlt(board, idx)
            is KingsBoard,
             -> FlaggedTipRequest(board, idx, rule)
            is KenoBoard,
             -> SingleRuleTipRequest(board, idx, rule)
            is LannoriaBoard,
             -> BoardListTipRequest(board, idx, rule)
            is LanvoNoBoard,
             -> SubListTipRequest(board, idx, rule)
            is KasickaBoard,
             -> NumbersTipRequest(board, idx, rule)
            is AddonBoard,
             -> SimpleTipRequest(board)
            is TorlaLinBoard,
             -> StakeTipRequest(board, idx, rule, stake)
            is MiniRentaBoard,
             -> PairedRuleTipRequest(board, idx, rule)
            is R6Board,
             -> Ruled6BetTipRequest(board, rule)
            is AllOrNothingBoard,
             -> BoardTip(
                 board = board,
                 rule = rule,
                 ticketId = idx,
             )
            is BraraRexBoard,
             -> Ruled6TipRequest(board, rule, stake)
            is QuickBoard,
             -> RuledStakeTipRequest(board, rule, idx)
            else -> error("This board: $board to tip conversion is not supported.")
        }
}
