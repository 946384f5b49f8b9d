/*
 * Wraps a list of syndicate groups and an optional nextPageUrl, which JSON may omit or send as
 * null.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyndicateResponse(
        @Json(name = "groups") val groups: List<SyndicateGroupResponse>,
        @Json(name = "nextPageUrl") val nextPageUrl: String?
)
