/*
 * Maps a Board to its BoardFormatter: SportkaBoard to PlainListFormatter and EurojackpotBoard to
 * SplitBoardFormatter, while any other type throws IllegalStateException through error.
 */
package app.format

import app.bet.category.EurojackpotBoard
import app.bet.category.SportkaBoard
import app.board.Board
import board.format.BoardFormatter
import board.format.PlainListFormatter
import board.format.SplitBoardFormatter

object BoardFormatterFactory {

  fun formatterFor(board: Board): BoardFormatter {
    return when (board) {
      is SportkaBoard -> PlainListFormatter(board)
      is EurojackpotBoard -> SplitBoardFormatter(board)
      else -> error("Formatter for tag $board not implemented")
    }
  }
}
