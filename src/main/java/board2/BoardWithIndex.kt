package board2

import app.board.Board

/**
 * Board with its index.
 * @property index    index of this board
 * @property board    associated [Board]
 */
data class BoardWithIndex(
    val index: Int,
    val board: Board,
)
