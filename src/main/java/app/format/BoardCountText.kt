/*
 * Builds a board-count string from a count and the board's number totals: one total for
 * SportkaBoard, and primary and secondary totals for EurojackpotBoard.
 */
package app.format

import android.content.Context
import app.bet.category.EurojackpotBoard
import app.bet.category.SportkaBoard
import app.board.Board
import app.resources3.StringIds

class BoardCountText(private val board: Board, private val count: Int) {
  fun describe(context: Context): String {
    return when (board) {
      is SportkaBoard -> context.getString(
        StringIds.boardCountSingle,
        count,
        board.numbers.size,
      )

      is EurojackpotBoard -> context.getString(
        StringIds.boardCountSplit,
        count,
        board.primaryNumbers.size,
        board.secondaryNumbers.size,
      )

      else -> {
        // Any other Board type throws IllegalStateException when describe is called.
        error("Unsupported board: $board")
      }
    }
  }
}
