/*
 * Holds one saved favourite bet: its id and name, the wager it describes, and a group typed as
 * GroupRequest. All four fields are required.
 */
package cz.garrimex.loterie.bettingapi.model.response.favourites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.bettingapi.model.request.evtavio.GroupRequest
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse

@JsonClass(generateAdapter = true)
data class FavouriteBetResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "wager")
    val wager: WagerResponse,

    @Json(name = "group")
    val group: GroupRequest
)
