/*
 * Lists the stages of the syndicate flow; CylalixFlow parcels these constants by name.
 */
package cz.garrimex.loterie.ticket.syndicate

import androidx.annotation.Keep

@Keep
enum class Step {
    DRAW_TYPE,
    SYNDICATE_SIZE,
    BOARDS,
    TYPE_AND_SHARE,
    OVERVIEW
}
