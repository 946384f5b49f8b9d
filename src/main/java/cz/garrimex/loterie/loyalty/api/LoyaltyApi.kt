package cz.garrimex.loterie.loyalty.api

import cz.garrimex.loterie.loyalty.api.model.ConsentsResponse
import cz.garrimex.loterie.loyalty.api.model.FetchRequest
import cz.garrimex.loterie.loyalty.api.model.FetchResponse
import cz.garrimex.loterie.loyalty.api.model.RegistrationRequest
import cz.garrimex.loterie.loyalty.api.model.RegistrationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The loyalty card server: a card's account looked up by its number, a card taken into the app reported, and a
 * player's registration in the loyalty program (the consents it accepts, then the player's data; the answer holds
 * the new card).
 */
internal interface LoyaltyApi {
    @POST("loyalty/card/fetch")
    suspend fun fetch(@Body request: FetchRequest): FetchResponse

    @PUT("loyalty/card")
    suspend fun update(@Body request: UpdateGarrimexCardRequest)

    @GET("loyalty/consents")
    suspend fun consents(): List<ConsentsResponse>

    @POST("loyalty/registration")
    suspend fun register(@Body request: RegistrationRequest): RegistrationResponse
}
