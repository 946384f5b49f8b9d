/*
 * Moshi model with one non-null boolean, read from the JSON "android" key.
 */
package cz.garrimex.loterie.melbeto.queue.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueueConfigResponse(
    @Json(name = "android")
    val android: Boolean
)
