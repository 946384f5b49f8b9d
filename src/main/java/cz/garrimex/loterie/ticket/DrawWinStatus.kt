/*
 * Lists the status values a draw result can carry, parcelled by name.
 */
package cz.garrimex.loterie.ticket

import androidx.annotation.Keep

@Keep
enum class DrawWinStatus {
    NORMAL,
    UNKNOWN
}
