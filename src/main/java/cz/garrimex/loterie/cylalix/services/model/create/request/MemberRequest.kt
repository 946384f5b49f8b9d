/*
 * Carries the single required member name, read and written as JSON key "name".
 */
package cz.garrimex.loterie.cylalix.services.model.create.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberRequest(
    @Json(name = "name")
    val name: String,
)
