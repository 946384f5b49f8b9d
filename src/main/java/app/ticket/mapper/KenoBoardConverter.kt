/*
 * Maps KenoBoard to a BoardEntity row and back, storing its numbers in primaryNumbers and
 * amountMultiplier in its own column.
 */
package app.ticket.mapper

import app.bet.category.KenoBoard
import app.board.Board
import app.ticket2.BoardEntity
import java.math.BigDecimal

class KenoBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is KenoBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.numbers,
                amountMultiplier = board.amountMultiplier,
            )
        }
        // Any other board type yields null, which BoardsConverter filters out.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): KenoBoard {
        // A null amountMultiplier is read as BigDecimal.ONE, so a row saved without a multiplier
        // loads with multiplier 1.
        return KenoBoard(
            boardType = boardEntity.boardType,
            isGenerated = boardEntity.generated,
            numbers = boardEntity.primaryNumbers,
            amountMultiplier = boardEntity.amountMultiplier ?: BigDecimal.ONE,
        )
    }
}
