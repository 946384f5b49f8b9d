/*
 * Wraps the JSON "android" field as an UpdateResponse, parsed by a Moshi-generated adapter.
 */
package cz.garrimex.loterie.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateByPlatformResponse(@Json(name = "android") val updateResponse: UpdateResponse)
