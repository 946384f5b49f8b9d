/*
 * Holds a single response payload of any type, read from the JSON "data" key.
 */
package cz.garrimex.loterie.drawinfoapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawInfoResponseWrapper<out T>(
    @Json(name = "data")
    val data: T
)
