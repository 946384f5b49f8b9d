/*
 * Wraps the list of dates a response carries; the adapter requires the list.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanvoNoResponse(
    @Json(name = "dates")
    val dates: List<DateResponse>
)
