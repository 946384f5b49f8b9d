/*
 * Builds a board label by checking cases in order: a system board type with a count, a system
 * board type, an R6Board variant, and otherwise the one-based board number.
 */
package app.ui.text

import android.content.Context
import app.bet.category.R6Board
import app.board.Board
import app.board.SystemBoard
import app.resources.StringIds
import cz.garrimex.loterie.ticket.board.BoardType

class GenericBoardLabel(
    private val boardType: BoardType,
    private val index: Int,
    private val count: Int? = null,
    private val variant: Board? = null,
    ) :
    TextResolver {

    override fun describe(context: Context): String {
        // A system board with a null count falls through to the plain system label, without
        // combinations.
        return if (count != null && boardType is SystemBoard) {
            context.getString(StringIds.system_board_combinations_label, count)
        } else if (boardType is SystemBoard) {
            context.getString(StringIds.system_board_label)
        } else if (variant is R6Board) {
                context.getString(StringIds.r6_board_label)
        } else {
            context.getString(StringIds.board_number_label, index + 1)
        }
    }
}
