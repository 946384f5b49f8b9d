/*
 * Wraps the list of favourite bets carried under the JSON key favoriteWagers, which is spelled
 * differently from the property.
 */
package cz.garrimex.loterie.bettingapi.model.response.favourites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavouriteBetListResponse(
    @Json(name = "favoriteWagers")
    val favouriteWagers: List<FavouriteBetResponse>
)
