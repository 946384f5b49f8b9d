/*
 * Maps MiniRentaBoard to a BoardEntity row and back using only the board type, generated flag and
 * numbers. The other entity columns are omitted named arguments and take BoardEntity's defaults.
 */
package app.ticket.mapper

import app.bet.category.MiniRentaBoard
import app.board.Board
import app.ticket2.BoardEntity

class MiniRentaBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is MiniRentaBoard) {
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

    override fun toBoard(boardEntity: BoardEntity): MiniRentaBoard {
        // Arguments are positional, so their order must follow the MiniRentaBoard constructor:
        // type, generated flag, numbers.
        return MiniRentaBoard(
            boardEntity.boardType,
            boardEntity.generated,
            boardEntity.primaryNumbers,
        )
    }
}
