package app.ticket.mapper

import app.board.Board
import app.ticket2.BoardEntity

/** Stores one lottery's boards in the ticket database and reads them back. */
interface BoardConverter {
    /** The row for [board], or null when the board is not of this converter's lottery. */
    fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity?

    fun toBoard(boardEntity: BoardEntity): Board
}
