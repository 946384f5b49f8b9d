/*
 * Maps LanvoNoBoard to a BoardEntity row and back, storing its numbers in primaryNumbers and
 * amountMultiplier in its own column.
 */
package app.ticket.mapper

import app.bet.category.LanvoNoBoard
import app.board.Board
import app.ticket2.BoardEntity
import java.math.BigDecimal

/**
 * Converts LanvoNoBoard, which the factory pairs with the STASTNE_DATUM tag.
 */
class StastneDatumBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is LanvoNoBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.numbers,
                amountMultiplier = board.amountMultiplier,
            )
        }
        // Any board that is not a LanvoNoBoard yields null, which BoardsConverter filters out of
        // the saved list.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): LanvoNoBoard {
        // A null amountMultiplier loads as BigDecimal.ONE, so a row saved without a multiplier
        // comes back with multiplier 1.
        return LanvoNoBoard(
            boardType = boardEntity.boardType,
            isGenerated = boardEntity.generated,
            numbers = boardEntity.primaryNumbers,
            amountMultiplier = boardEntity.amountMultiplier ?: BigDecimal.ONE,
        )
    }
}
