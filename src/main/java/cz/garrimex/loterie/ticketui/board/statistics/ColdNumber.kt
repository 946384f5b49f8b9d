/*
 * Marks a number as cold, with a show flag defaulting to true.
 */
package cz.garrimex.loterie.ticketui.board.statistics

data class ColdNumber(
    override var show: Boolean = true
) : HeatLevel(show)
