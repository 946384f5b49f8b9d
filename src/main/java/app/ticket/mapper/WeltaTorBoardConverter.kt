/*
 * Maps AllOrNothingBoard to a BoardEntity row and back, storing its numbers in primaryNumbers and
 * amountMultiplier in its own column. The factory picks this converter for VSECHNO_NEBO_NIC
 * tickets.
 */
package app.ticket.mapper

import app.bet.category.AllOrNothingBoard
import app.board.Board
import app.ticket2.BoardEntity
import java.math.BigDecimal

class WeltaTorBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {
        if (board is AllOrNothingBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.numbers,
                amountMultiplier = board.amountMultiplier,
            )
        }
        // Any board that is not an AllOrNothingBoard yields null, which BoardsConverter filters
        // out of the saved list.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): AllOrNothingBoard {
        // A null amountMultiplier loads as BigDecimal.ONE, so a row saved without a multiplier
        // comes back with multiplier 1.
        return AllOrNothingBoard(
            boardType = boardEntity.boardType,
            isGenerated = boardEntity.generated,
            numbers = boardEntity.primaryNumbers,
            amountMultiplier = boardEntity.amountMultiplier ?: BigDecimal.ONE,
        )
    }
}
