/*
 * One prize division read from JSON: name, number, share count, count and amount are all required,
 * and amount is a BigDecimal, not a floating-point type.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeResponse(
        @Json(name = "divisionName")
        val divisionName: String,
        @Json(name = "divisionNumber")
        val divisionNumber: Int,
        @Json(name = "shareCount")
        val shareCount: Int,
        @Json(name = "count")
        val count: Int,
        @Json(name = "amount")
        val amount: BigDecimal
)
