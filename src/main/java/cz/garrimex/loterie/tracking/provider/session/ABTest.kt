/*
 * Pairs an A/B test id with its assigned variant id, read and written by Moshi under matching JSON
 * keys.
 */
package cz.garrimex.loterie.tracking.provider.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ABTest(
    @Json(name = "testId") val testId: String,
    @Json(name = "variantId") val variantId: String
)
