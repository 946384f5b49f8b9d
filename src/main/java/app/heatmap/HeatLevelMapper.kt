/*
 * Converts heat levels to and from the labels "hot" and "cold", so a level can be stored as text
 * and read back.
 */
package app.heatmap

import cz.garrimex.loterie.ticketui.board.statistics.ColdNumber
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevel
import cz.garrimex.loterie.ticketui.board.statistics.HotNumber

internal class HeatLevelMapper {

    fun toLabel(level: HeatLevel?): String? {
        return when (level) {
            is HotNumber -> "hot"
            is ColdNumber -> "cold"
            else -> null
        }
    }

    /**
     * Builds a new instance on each call; unknown labels and null give null.
     */
    fun fromLabel(label: String?): HeatLevel? {
        return when (label) {
            "hot" -> HotNumber()
            "cold" -> ColdNumber()
            else -> null
        }
    }

    companion object
}
