/*
 * Four summary variants chosen through SummaryStep, whose parceling depends on these constant
 * names.
 */
package cz.garrimex.loterie.ticketui.flow

import androidx.annotation.Keep

@Keep
enum class SummaryType {
    OVERVIEW, FAVOURITE_DETAIL, EDIT_TERMINAL, TERMINAL_CODE
}
