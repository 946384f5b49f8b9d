/*
 * Carries the identifier of a member, read from and written as JSON key "id".
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberResponse(
    @Json(name = "id")
    val id: String,
)
