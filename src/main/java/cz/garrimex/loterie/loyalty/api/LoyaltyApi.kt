package cz.garrimex.loterie.loyalty.api

import cz.garrimex.loterie.loyalty.api.model.FetchRequest
import cz.garrimex.loterie.loyalty.api.model.FetchResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/** The loyalty card server: a card's account looked up by its number, and a card taken into the app reported. */
internal interface LoyaltyApi {
    @POST("loyalty/card/fetch")
    suspend fun fetch(@Body request: FetchRequest): FetchResponse

    @PUT("loyalty/card")
    suspend fun update(@Body request: UpdateGarrimexCardRequest)
}
