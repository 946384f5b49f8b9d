/*
 * Enumerates the cylalix flow steps; declaration order fixes each ordinal.
 */
package cz.garrimex.loterie.cylalix.flow.controller

import androidx.annotation.Keep

@Keep
enum class Step {
    DRAW_TYPE,
    SYNDICATE_SIZE,
    BOARDS,
    TYPE_AND_SHARE,
    OVERVIEW
}
