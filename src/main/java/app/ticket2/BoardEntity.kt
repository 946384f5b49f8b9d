/*
 * Describes one board: its primary numbers, optional secondary numbers, and optional multipliers
 * and sub-game choices, each nullable field defaulting to null.
 */
package app.ticket2

import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

/**
 * boardId and ticketId default to 0, and only ticketId is var, so it can be set after the board is
 * built.
 */
data class BoardEntity(
    val boardId: Long = 0,
    var ticketId: Long = 0,
    val boardType: BoardType,
    val generated: Boolean,
    val primaryNumbers: List<Int>,
    val secondaryNumbers: List<Int>? = null,
    val amountMultiplier: BigDecimal? = null,
    val kingGamePlayed: Boolean? = null,
    val lannoriaFigures: List<Int>? = null,
    val combiStakes: Map<Int, Int>? = null,
    val evenOdd: EvenOddSubGame.EvenOddType? = null,
    val evenOddMultiplier: BigDecimal? = null,
    val smallHigh: SmallHighSubGame.SmallHighType? = null,
    val smallHighMultiplier: BigDecimal? = null
)
