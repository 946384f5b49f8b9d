/*
 * Lists the three display states a draw option can take.
 */
package cz.garrimex.loterie.ticketui.draw.model.drawoptions

import androidx.annotation.Keep

@Keep
enum class DrawOptionsState {
    NORMAL,
    SELECTED,
    DISABLED,
}
