/*
 * Lists the statistics kinds, with ALL as its own constant.
 */
package cz.garrimex.loterie.ticket

import androidx.annotation.Keep

@Keep
enum class StatisticsType {
    HEAT_NUMBERS,
    EVEN_ODD,
    SMALL_HIGH,
    ALL
}
