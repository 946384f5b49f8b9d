/*
 * Holds one page of wagers plus the nextPageUrl string, and its Moshi adapter requires both.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyBetWrapperResponse(
    @Json(name = "nextPageUrl")
    val nextPageUrl: String,
    @Json(name = "wagers")
    val wagers: List<MyBetResponse>
)
