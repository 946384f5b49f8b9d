/*
 * Holds one draw set: its number, optional special and king numbers, and its list of tips.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawSetResponse(
    @Json(name = "drawSetNumber")
    val drawSetNumber: Int,
    @Json(name = "specialNumber")
    val specialNumber: Int?,
    @Json(name = "kingNumber")
    val kingNumber: Int?,
    @Json(name = "tips")
    val tips: List<TipResponse>
)
