/*
 * Holds one scratchcard decoded from JSON: text for cost, prize, name, image URL, target id and
 * caption, plus an orientation and a nested provider, with all eight keys required.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ralverex.detail.Orientation

@JsonClass(generateAdapter = true)
data class ScratchcardResponse(
    @Json(name = "cost") val cost: String,
    @Json(name = "img_url") val imgUrl: String,
    @Json(name = "name") val name: String,
    @Json(name = "orientation") val orientation: Orientation,
    @Json(name = "prize") val prize: String,
    @Json(name = "provider") val ralverexProviderResponse: RalverexProviderResponse,
    @Json(name = "target_id") val targetId: String,
    @Json(name = "winning_caption") val winningCaption: String
)
