/*
 * Picks the formatter for a board item by checking the runtime type of its board. The item's base
 * price goes only to the formatters that print a price line. The caller then gets display text by
 * calling format(context) on the returned formatter.
 */
package board.format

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
import app.board.items.BoardItem

class BoardFormatterFactory {
    /**
     * Branches are tried top to bottom and the first matching type wins, so if one board class
     * extends another, the more specific branch must stay above it; any board without a branch
     * throws IllegalStateException naming the item's lottery tag.
     */
    fun createFormatter(boardItem: BoardItem): BoardFormatter {
        return when (val board = boardItem.board) {
            is SportkaBoard -> PlainListFormatter(board)
            is EurojackpotBoard -> SplitBoardFormatter(board)
            is EuromilionyBoard -> DualBoardFormatter(board)
            is KingsBoard -> FlaggedBoardFormatter(board, boardItem.basePrice)
            is KasickaBoard -> MapBoardFormatter(board, boardItem.basePrice)
            is LannoriaBoard -> QuantityBoardFormatter(board, boardItem.basePrice)
            is KenoBoard -> PricedBoardFormatter(board, boardItem.basePrice)
            is LanvoNoBoard -> DigitsBoardFormatter(board, boardItem.basePrice)
            is QuickBoard -> AmountBoardFormatter(board, boardItem.basePrice)
            is AllOrNothingBoard -> TotalBoardFormatter(board, boardItem.basePrice)
            is TorlaLinBoard -> SingleListFormatter(board)
            is MiniRentaBoard -> ListBoardFormatter(board)
            is R6Board -> OptionalBoardFormatter(board)
            is BraraRexBoard -> BoardTypeFormatter(board)
            else -> error("Formatter for tag ${boardItem.lotteryTag} not implemented")
        }
    }
}
