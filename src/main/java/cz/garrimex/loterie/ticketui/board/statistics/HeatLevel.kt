/*
 * Closed family of heat markers, each carrying a mutable show flag.
 */
package cz.garrimex.loterie.ticketui.board.statistics

import androidx.annotation.Keep

@Keep
sealed class HeatLevel (open var show: Boolean)
