/*
 * Request body wrapping the customer identifiers under the key customer_ids.
 */
package cz.garrimex.loterie.exponeabanner.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExponeaBannerRequest(@Json(name = "customer_ids") val customerIds: CustomerIds)
