/*
 * Converts a ticket's board list to and from BoardEntity rows, delegating each item to a converter
 * from BoardConverterFactory. When saving, the converter is chosen per board by its type; when
 * loading, it is chosen once for the whole list by the ticket's LotteryTag.
 */
package app.ticket.mapper

import app.board.Board
import app.ticket2.BoardEntity
import cz.garrimex.loterie.lottery.LotteryTag

class BoardsConverter(
    private val boardConverterFactory: BoardConverterFactory,
) {

    fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {
        val boardConverter = boardConverterFactory.forBoard(board)
        return boardConverter.toEntity(ticketId, boardId, board)
    }

    fun toEntities(boards: List<Board>, ticketId: Long): List<BoardEntity> {
        // Every entity gets boardId 0. Boards whose converter returns null are dropped, so the
        // result can be shorter than the input.
        return boards.asSequence().map { toEntity(ticketId, 0, it) }.filterNotNull().toList()
    }

    fun toBoards(boardEntities: List<BoardEntity>, lotteryTag: LotteryTag): List<Board> {
        val boardConverter = boardConverterFactory.forLotteryTag(lotteryTag)
        return boardEntities.map { boardConverter.toBoard(it) }
    }
}
