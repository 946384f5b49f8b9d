/*
 * Maps lowercase names to board types and back through one shared table.
 */
package app.ticket.codes

import app.board.BlueBoard
import app.board.GreenBoard
import app.board.HighBoard
import app.board.LowBoard
import app.board.RedBoard
import app.board.SymbolBoard
import cz.garrimex.loterie.ticket.board.BoardType

private val typesByName: Map<String, BoardType> =
    mapOf(
        "red" to RedBoard,
        "blue" to BlueBoard,
        "green" to GreenBoard,
        "high" to HighBoard,
        "low" to LowBoard,
        "symbol" to SymbolBoard,
    )

/**
 * The lookup ignores case, so "RED" and "Red" both give RedBoard. Unknown names give null.
 */
internal fun String.fromName() = typesByName[lowercase()]

/**
 * The reverse lookup scans the keys and returns null for a board type that has no entry in the
 * table.
 */
internal fun BoardType.toName() = typesByName.keys.find { typesByName[it] == this }

/** The lookups above as their callers name them. */
object BoardTypeNames {
    fun toName(type: BoardType) = type.toName()

    fun fromName(name: String) = name.fromName()
}
