/*
 * Maps a board type item to the display name of its board kind, choosing a string resource by
 * board type and resolving it with the given context.
 */
package ui.ticket

import android.content.Context
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.board.NormalBoard
import app.board.R6Board
import app.board.SystemBoard
import boardtype.BoardTypeItem
import cz.garrimex.loterie.lottery.R6Game

class BoardTypeLabel(
    private val item: BoardTypeItem,
) {

    fun resolve(context: Context): String {
        return context.getString(
            when (val type = item.boardType) {
                NormalBoard -> R.string.board_normal
                is SystemBoard -> R.string.board_system
                For3Board -> R.string.board_for_3
                For4Board -> R.string.board_for_4
                For5Board -> R.string.board_for_5
                CombiBoard -> R.string.board_combi
                is R6Board -> when {
                    type.games.contains(R6Game.MAIN) -> R.string.board_r6_lottery
                    type.games.contains(R6Game.EVEN_ODD) -> R.string.board_r6_replay
                    else -> R.string.board_r6_following
                }

                else -> 0
            }
        )
    }
}
