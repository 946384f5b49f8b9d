/*
 * Maps EurojackpotBoard to a BoardEntity row and back, copying the board type, generated flag and
 * both number lists field by field.
 */
package app.ticket.mapper

import app.bet.category.EurojackpotBoard
import app.board.Board
import app.ticket2.BoardEntity

class EurojackpotBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is EurojackpotBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.primaryNumbers,
                secondaryNumbers = board.secondaryNumbers,
            )
        }
        // Reached for any board that is not a EurojackpotBoard; BoardsConverter drops this null.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): EurojackpotBoard {
        // A stored null secondaryNumbers loads as an empty list, so a board saved with null
        // secondary numbers returns with none.
        return EurojackpotBoard(
            boardEntity.boardType,
            boardEntity.generated,
            boardEntity.primaryNumbers,
            boardEntity.secondaryNumbers ?: emptyList(),
        )
    }
}
