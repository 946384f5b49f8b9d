/*
 * Maps TorlaLinBoard to a BoardEntity row and back using only the board type, generated flag and
 * numbers. The other entity columns take BoardEntity's defaults.
 */
package app.ticket.mapper

import app.bet.category.TorlaLinBoard
import app.board.Board
import app.ticket2.BoardEntity

class TorlaLinBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is TorlaLinBoard) {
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

    override fun toBoard(boardEntity: BoardEntity): TorlaLinBoard {
        // Arguments are positional, so their order must follow the TorlaLinBoard constructor:
        // type, generated flag, numbers.
        return TorlaLinBoard(
            boardEntity.boardType,
            boardEntity.generated,
            boardEntity.primaryNumbers,
        )
    }
}
