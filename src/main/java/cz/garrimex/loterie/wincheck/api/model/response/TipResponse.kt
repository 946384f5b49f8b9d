/*
 * One tip's result from JSON: column and column type may be null, while matching number groups and
 * prizes are required lists.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TipResponse(
        @Json(name = "column")
        val column: Int?,
        @Json(name = "columnType")
        val columnType: Int?,
        @Json(name = "matchingNumbers")
        val matchingNumbers: List<List<Int>>,
        @Json(name = "prizes")
        val prizes: List<PrizeResponse>
)
