/*
 * Holds one tip: a required numbers list of number lists, plus optional column, stakes, playsKing,
 * columnType and numberSpins that default to null when their keys are absent.
 */
package cz.garrimex.loterie.wincheck.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TipRequest(
    @Json(name = "column") val column: Int? = null,
    @Json(name = "numbers") val numbers: List<List<Int>>,
    @Json(name = "stakes") val stakes: List<BigDecimal>? = null,
    @Json(name = "playsKing") val playsKing: Boolean? = null,
    @Json(name = "columnType") val columnType: Int? = null,
    @Json(name = "numberSpins") val numberSpins: Int? = null,
)
