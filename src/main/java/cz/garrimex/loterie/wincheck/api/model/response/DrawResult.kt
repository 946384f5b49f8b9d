/*
 * Holds one draw result's "primary" values as strings, possibly absent.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawResult(@Json(name = "primary") val primary: List<String>?)
