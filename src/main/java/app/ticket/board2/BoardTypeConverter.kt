/*
 * Converts board types to and from short string keys, for storage or routing, in both directions.
 */
package app.ticket.board2

import app.board.BlueBoard
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.board.GreenBoard
import app.board.HighBoard
import app.board.LowBoard
import app.board.NormalBoard
import app.board.R6Board
import app.board.RedBoard
import app.board.SymbolBoard
import app.board.SystemBoard
import cz.garrimex.loterie.ticket.board.BoardType

/**
 * Matching is exact and case-sensitive, and any unlisted string falls back to NormalBoard. For
 * example, both "normal" and "System" give NormalBoard. SystemBoard and R6Board are created fresh
 * on each call, while the other branches return shared objects.
 */
fun String.parseBoardType(): BoardType {
    return when (this) {
        "system" -> SystemBoard()
        "r6" -> R6Board()
        "for3" -> For3Board
        "for4" -> For4Board
        "for5" -> For5Board
        "red" -> RedBoard
        "blue" -> BlueBoard
        "green" -> GreenBoard
        "symbol" -> SymbolBoard
        "high" -> HighBoard
        "low" -> LowBoard
        "combi" -> CombiBoard
        else -> NormalBoard
    }
}

/**
 * Keys must match parseBoardType so a board survives a round trip. A board type without a key
 * throws NoWhenBranchMatchedException.
 */
fun BoardType.toKey(): String {
    // Uses type checks rather than identity, so the fresh SystemBoard or R6Board instances that
    // parseBoardType creates still map back to "system" and "r6".
    return when (this) {
        is NormalBoard -> "normal"
        is SystemBoard -> "system"
        is R6Board -> "r6"
        is For3Board -> "for3"
        is For4Board -> "for4"
        is For5Board -> "for5"
        is RedBoard -> "red"
        is BlueBoard -> "blue"
        is GreenBoard -> "green"
        is HighBoard -> "high"
        is LowBoard -> "low"
        is CombiBoard -> "combi"
        is SymbolBoard -> "symbol"
        else -> throw NoWhenBranchMatchedException()
    }
}
