package betting

import app.board.Board
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse

/** One placed board as the server returns it, turned back into the board of its lottery. */
interface BetSource {
    val board: BoardResponse

    fun convert(): Board

    /** The primary selections as numbers. */
    fun getMainNumbers(): List<Int> = board.primarySelections.map { it.toInt() }

    /** The secondary selections as numbers; none when the board has no secondary selections. */
    fun getBonusNumbers(): List<Int> = board.secondarySelections.orEmpty().map { it.toInt() }
}
