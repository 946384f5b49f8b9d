/*
 * Gives Moshi a string form for six BoardType values, such as FOR3 for For3Board. Reading scans
 * the keys for an equal string and returns null when none matches. Writing looks the board up by
 * map key equality, so a board equal to no listed key writes null.
 */
package cz.garrimex.loterie.bettingapi.moshiadapter

import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.board.NormalBoard
import app.board.SystemBoard
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.ticket.board.BoardType

object BoardTypeAdapter {
    private val boardTypeNames = hashMapOf(
        NormalBoard to "NORMAL",
        SystemBoard() to "SYSTEM",
        For3Board to "FOR3",
        For4Board to "FOR4",
        For5Board to "FOR5",
        CombiBoard to "COMBI",
    )

    @FromJson
    fun statusFromJson(value: String?): BoardType? {
        return boardTypeNames.keys.find { boardTypeNames[it] == value }
    }

    @ToJson
    fun statusToJson(value: BoardType?): String? {
        return boardTypeNames[value]
    }
}
