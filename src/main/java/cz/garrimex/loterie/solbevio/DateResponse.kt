/*
 * Models one date from a response as day, month and year numbers plus a text form; the adapter
 * requires all four fields.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateResponse(
    @Json(name = "day")
    val day: Int,
    @Json(name = "month")
    val month: Int,
    @Json(name = "text")
    val text: String,
    @Json(name = "year")
    val year: Int
)
