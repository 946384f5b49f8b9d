/*
 * Marks a number as hot, with a show flag defaulting to true.
 */
package cz.garrimex.loterie.ticketui.board.statistics

data class HotNumber(
    override var show: Boolean = true
) : HeatLevel(show)
