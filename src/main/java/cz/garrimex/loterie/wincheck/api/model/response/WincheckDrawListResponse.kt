/*
 * Top-level draw list reply: a required "draws" array whose entries may be null.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WincheckDrawListResponse(@Json(name = "draws") val draws: List<WincheckDrawResponse?>)
