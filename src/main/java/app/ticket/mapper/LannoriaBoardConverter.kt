/*
 * Maps LannoriaBoard to a BoardEntity row and back. Figures pass through DiceCombinationCodes in
 * both directions, while sums and amountMultiplier are copied directly.
 */
package app.ticket.mapper

import app.bet.category.LannoriaBoard
import app.board.Board
import app.ticket.codes.DiceCombinationCodes
import app.ticket2.BoardEntity
import java.math.BigDecimal

/**
 * Stores sums in primaryNumbers and figures as DiceCombinationCodes codes in lannoriaFigures.
 */
class LannoriaBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {
        if (board is LannoriaBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.sums,
                amountMultiplier = board.amountMultiplier,
                lannoriaFigures = board.figures.map(DiceCombinationCodes::toCode),
            )
        }

        // Any other board type yields null, which BoardsConverter filters out.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): LannoriaBoard {
        // Any figure for which fromCode returns null is skipped, so three stored codes with one
        // unresolved load as two figures. A null code list loads as no figures, and a null
        // multiplier becomes BigDecimal.ONE.
        return LannoriaBoard(
            boardType = boardEntity.boardType,
            isGenerated = boardEntity.generated,
            sums = boardEntity.primaryNumbers,
            figures = boardEntity.lannoriaFigures.orEmpty().mapNotNull(DiceCombinationCodes::fromCode),
            amountMultiplier = boardEntity.amountMultiplier ?: BigDecimal.ONE,
        )
    }
}
