/*
 * Renders a board's numbers as one string joined with the numberSeparator resource.
 * EurojackpotBoard's two number groups are joined separately and then placed into
 * splitNumbersFormat.
 */
package app.format

import android.content.Context
import app.bet.category.EurojackpotBoard
import app.bet.category.SportkaBoard
import app.board.Board
import app.resources.StringIds
import app.theme3.joinWith

class BoardSummaryText(private val board: Board) {
  fun describe(context: Context): String {
    val joinSeparator = context.getString(StringIds.numberSeparator)

    // Boards other than these two throw IllegalStateException, after the separator has already
    // been read.
    return when (board) {
      is SportkaBoard -> board.numbers.joinWith(separator = joinSeparator)
      is EurojackpotBoard -> {
        val numberLeft = board.primaryNumbers.joinWith(separator = joinSeparator)
        val numberRight = board.secondaryNumbers.joinWith(separator = joinSeparator)
        context.getString(
          StringIds.splitNumbersFormat,
          numberLeft,
          numberRight
        )
      }

      else -> error("Unsupported board: $board")
    }
  }
}
