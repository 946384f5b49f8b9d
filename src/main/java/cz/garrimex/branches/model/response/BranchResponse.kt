/*
 * Holds one branch record parsed from a JSON object. All nine properties are non-null, so the
 * adapter that Moshi generates rejects any of them that is missing or null.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchResponse(
    @Json(name = "city") val city: String,
    @Json(name = "distance") val distance: Double,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "name") val name: String,
    @Json(name = "posId") val posId: Long,
    @Json(name = "street") val street: String,
    @Json(name = "system") val system: String,
    @Json(name = "terminal") val terminal: Int
)
