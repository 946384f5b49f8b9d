/*
 * Turns a board type into a fixed string resource label, resolved against the Context passed to
 * describe.
 */
package app.ui.text

import android.content.Context
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.resources.StringIds
import cz.garrimex.loterie.ticket.board.BoardType

class BoardTypeLabel(
    private val boardType: BoardType
) : TextResolver {
    override fun describe(context: Context): String {
        // Only the four listed board types have a label; any other type throws
        // IllegalStateException when describe runs, not when the label is constructed.
        return context.getString(
            when (boardType) {
                For3Board -> StringIds.for3_board_label
                For4Board -> StringIds.for4_board_label
                For5Board -> StringIds.for5_board_label
                CombiBoard -> StringIds.combi_board_label
                else -> throw IllegalStateException("BoardType $boardType is not supported")
            }
        )
    }
}
