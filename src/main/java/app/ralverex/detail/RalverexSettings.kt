/*
 * Immutable bundle of what one game screen needs: ids, layout, play mode, player credentials, two
 * flags and the request to load.
 */
package app.ralverex.detail

import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.loterie.core.website.UrlWithHeaders
import ralverex.detail.Orientation

data class RalverexSettings(
    val ralverexId: String,
    val gameCode: String,
    val orientation: Orientation,
    val mode: PlayMode,
    val playerId: String?,
    val sessionToken: String?,
    val isDebuggable: Boolean,
    val urlWithHeaders: UrlWithHeaders,
    val useNewSolution: Boolean
)
