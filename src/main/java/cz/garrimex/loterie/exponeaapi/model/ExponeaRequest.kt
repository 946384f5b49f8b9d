/*
 * Request body model pairing a required customer_ids object with a required list of attribute
 * entries; as a plain class, it compares by identity.
 */
package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExponeaRequest(
    @Json(name = "customer_ids")
    val customerIds : CustomerIds,
    @Json(name = "attributes")
    val attributes : List<Attributes>
)
