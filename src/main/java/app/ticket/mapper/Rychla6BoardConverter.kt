/*
 * Maps R6Board to a BoardEntity row and back, including the evenOdd and smallHigh selections and
 * each of their multipliers next to the main numbers and amountMultiplier.
 */
package app.ticket.mapper

import app.bet.category.R6Board
import app.board.Board
import app.ticket2.BoardEntity
import java.math.BigDecimal

class Rychla6BoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is R6Board) {
            // A null numbers list on the board is saved as an empty primaryNumbers list.
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.numbers ?: emptyList(),
                amountMultiplier = board.amountMultiplier,
                evenOdd = board.evenOdd,
                evenOddMultiplier = board.evenOddMultiplier,
                smallHigh = board.smallHigh,
                smallHighMultiplier = board.smallHighMultiplier,
            )
        }
        // Any other board type yields null, which BoardsConverter filters out.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): R6Board {

        // Here each missing multiplier loads as BigDecimal.ZERO, not ONE as in the Keno, Lannoria
        // and similar converters, so a row with no evenOddMultiplier loads with 0. evenOdd and
        // smallHigh are passed through with no default.
        return R6Board(
            boardEntity.boardType,
            boardEntity.generated,
            boardEntity.primaryNumbers,
            amountMultiplier = boardEntity.amountMultiplier ?: BigDecimal.ZERO,
            evenOdd = boardEntity.evenOdd,
            evenOddMultiplier = boardEntity.evenOddMultiplier ?: BigDecimal.ZERO,
            smallHigh = boardEntity.smallHigh,
            smallHighMultiplier = boardEntity.smallHighMultiplier ?: BigDecimal.ZERO,
        )
    }
}
