/*
 * Maps KasickaBoard to a BoardEntity row and back. The board's numbers go into primaryNumbers and
 * its combinationMultipliers map goes into combiStakes.
 */
package app.ticket.mapper

import app.bet.category.KasickaBoard
import app.board.Board
import app.ticket2.BoardEntity

class KasickaBoardConverter : BoardConverter {

    override fun toEntity(ticketId: Long, boardId: Long, board: Board): BoardEntity? {

        if (board is KasickaBoard) {
            return BoardEntity(
                boardId = boardId,
                ticketId = ticketId,
                boardType = board.boardType,
                generated = board.isGenerated,
                primaryNumbers = board.numbers,
                combiStakes = board.combinationMultipliers,
            )
        }
        // Any other board type yields null instead of throwing, and BoardsConverter filters that
        // null out.
        return null
    }

    override fun toBoard(boardEntity: BoardEntity): KasickaBoard {
        // A null combiStakes column is read as an empty map, so such a row loads with no
        // combination multipliers.
        return KasickaBoard(
            boardEntity.boardType,
            boardEntity.generated,
            boardEntity.primaryNumbers,
            boardEntity.combiStakes ?: emptyMap(),
        )
    }
}
