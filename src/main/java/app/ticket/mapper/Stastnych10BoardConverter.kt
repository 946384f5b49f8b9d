/*
 * Maps KingsBoard to a BoardEntity row and back. Besides the numbers and amountMultiplier, it
 * stores isKingsGamePlayed in the kingGamePlayed column.
 */
package app.ticket.mapper

import app.bet.category.KingsBoard
import app.board.Board
import app.ticket2.BoardEntity
import java.math.BigDecimal

class Stastnych10BoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is KingsBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.numbers,
                amountMultiplier = board.amountMultiplier,
                kingGamePlayed = board.isKingsGamePlayed,
            )
        }
        // Any other board type yields null, which BoardsConverter filters out.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): KingsBoard {
        // Missing values get defaults on load: amountMultiplier becomes BigDecimal.ONE and
        // kingGamePlayed becomes false. A row saved without either therefore loads with multiplier
        // 1 and no kings game.
        return KingsBoard(
            boardType = boardEntity.boardType,
            isGenerated = boardEntity.generated,
            numbers = boardEntity.primaryNumbers,
            amountMultiplier = boardEntity.amountMultiplier ?: BigDecimal.ONE,
            isKingsGamePlayed = boardEntity.kingGamePlayed ?: false,
        )
    }
}
