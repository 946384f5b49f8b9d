/*
 * One drawn number with its NumberFilter key and a count; Moshi maps each field by the same JSON
 * name.
 */
package cz.garrimex.loterie.ticketui.board.statistics

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.statistics.NumberFilter

@JsonClass(generateAdapter = true)
@Keep
data class Number(
    @Json(name = "key")val key: NumberFilter,
    @Json(name = "number") val number: Int,
    @Json(name = "count") val count: Int
)
