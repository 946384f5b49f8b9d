package syndicate4

import app.board.Board

/**
 * Makes one board of a syndicate's ticket, filled for its size and the lottery's rules.
 */
interface BoardGenerator {
    fun createBoard(): Board
}
