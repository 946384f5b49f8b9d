/*
 * Maps a board type to its prize tier for the For3, For4, For5 and Combi boards, and returns null
 * for a null type or any other type.
 */
package app.ticket4

import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.garnolin.model2.PrizeTier
import cz.garrimex.loterie.ticket.board.BoardType

fun mapBetType(type: BoardType?): PrizeTier? = betTypeOf(type)

private fun betTypeOf(type: BoardType?): PrizeTier? = when (type) {
    For3Board -> PrizeTier.FOR3
    For4Board -> PrizeTier.FOR4
    For5Board -> PrizeTier.FOR5
    CombiBoard -> PrizeTier.COMBI
    else -> null
}
