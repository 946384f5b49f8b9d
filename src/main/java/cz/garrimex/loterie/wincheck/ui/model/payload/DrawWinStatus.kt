/*
 * Two draw win states, parceled by name, so constant names must stay stable.
 */
package cz.garrimex.loterie.wincheck.ui.model.payload

import androidx.annotation.Keep

@Keep
enum class DrawWinStatus {
    NORMAL,
    UNKNOWN
}
