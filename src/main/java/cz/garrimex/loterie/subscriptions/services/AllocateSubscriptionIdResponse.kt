/*
 * Response body holding one integer id, read through Moshi.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllocateSubscriptionIdResponse(
    @Json(name = "id")
    val id: Int
)
