/*
 * Maps SportkaBoard to a BoardEntity row and back using only the board type, generated flag and
 * numbers. The other entity columns take BoardEntity's defaults.
 */
package app.ticket.mapper

import app.bet.category.SportkaBoard
import app.board.Board
import app.ticket2.BoardEntity

class SportkaBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is SportkaBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.numbers,
            )
        }
        // Any other board type yields null, which BoardsConverter filters out.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): SportkaBoard {
        // Arguments are positional, so their order must follow the SportkaBoard constructor: type,
        // generated flag, numbers.
        return SportkaBoard(
            boardEntity.boardType,
            boardEntity.generated,
            boardEntity.primaryNumbers,
        )
    }
}
