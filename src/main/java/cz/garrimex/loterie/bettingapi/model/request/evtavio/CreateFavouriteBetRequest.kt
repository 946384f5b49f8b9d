/*
 * Request body with three required fields, a group, a name and a wager, keyed in JSON as "group",
 * "name" and "wager".
 */
package cz.garrimex.loterie.bettingapi.model.request.evtavio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest

@JsonClass(generateAdapter = true)
data class CreateFavouriteBetRequest(
    @Json(name = "group") val groupRequest: GroupRequest,
    @Json(name = "name") val name: String,
    @Json(name = "wager") val wagerRequest: WagerRequest
)
