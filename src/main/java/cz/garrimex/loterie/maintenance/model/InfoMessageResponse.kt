/*
 * Pairs an optional in-app message with an optional overlay message, read from the JSON keys
 * inAppMessage and overlay.
 */
package cz.garrimex.loterie.maintenance.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoMessageResponse(
    @Json(name = "inAppMessage")
    val softInfoMessage: SoftInfoMessage?,
    @Json(name = "overlay")
    val cyveDexMessage: CyveDexMessage?
)
