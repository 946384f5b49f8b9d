/*
 * Holds one day's opening hours. Only dayOfWeek is required; the opening times and the lunch-break
 * times may be absent or null.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class Opening(
    @Json(name = "dayOfWeek") val dayOfWeek: DayOfWeek,
    @Json(name = "from") val from: LocalTime?,
    @Json(name = "lunchBreakFrom") val lunchBreakFrom: LocalTime?,
    @Json(name = "lunchBreakTo") val lunchBreakTo: LocalTime?,
    @Json(name = "to") val to: LocalTime?
)
