/*
 * Wraps a single required integer count, carried under JSON key "count".
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyndicateCountResponse(
    @Json(name = "count")
    val count: Int,
)
