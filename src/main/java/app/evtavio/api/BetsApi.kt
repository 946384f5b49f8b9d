/*
 * Declares Retrofit suspend calls for placing, reading and listing wagers, cancelling tickets, and
 * managing favourite wagers. Paths are relative to the client's base URL, and calls with no return
 * type only complete or throw.
 */
package app.evtavio.api

import cz.garrimex.loterie.bettingapi.model.request.evtavio.BetCancellationRequest
import cz.garrimex.loterie.bettingapi.model.request.evtavio.CreateFavouriteBetRequest
import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import cz.garrimex.loterie.bettingapi.model.response.favourites.FavouriteBetListResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBetWrapperResponse
import cz.garrimex.loterie.bettingapi.model.response.wager.SelbeLorResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Definuje volání API pro sázky a oblíbené sázky.
 */
interface BetsApi {

    /**
     * Sends the whole list of bets in one request body and gets back a list of responses.
     */
    @POST("wagers")
    suspend fun placeBets(@Body bets: List<WagerRequest>): List<SelbeLorResponse>

    @GET("wagers/{id}")
    suspend fun getBrileRo(@Path("id") id: String): MyBrileRoResponse

    @DELETE("favorite-wagers/wagers/{id}")
    suspend fun deleteFavouriteBet(@Path("id") id: String)

    @POST("favorite-wagers/wagers")
    suspend fun addFavouriteBet(@Body bet: CreateFavouriteBetRequest)

    /**
     * Sends the same request type as addFavouriteBet, with the favourite's id placed in the path.
     */
    @PUT("favorite-wagers/wagers/{id}")
    suspend fun updateFavouriteBet(
        @Body bet: CreateFavouriteBetRequest,
        @Path("id") id: String
    )

    @POST("tickets/cancel")
    suspend fun cancelTicket(@Body request: BetCancellationRequest)

    /**
     * Retrofit leaves the game-names parameter out of the URL when gamesString is null.
     */
    @GET("favorite-wagers/wagers")
    suspend fun getFavouriteBets(@Query("game-names") gamesString: String?): FavouriteBetListResponse

    /**
     * Uses the same wagers path as placeBets, but with GET and paging. A call that passes only
     * status, page and game still sends size=10 and date-from=0.
     */
    @GET("wagers")
    suspend fun getBetList(
        @Query("status") statuses: String,
        @Query("page-number") page: Int,
        @Query("game-name") gamesString: String?,
        @Query("size") pageSize: Int = 10,
        @Query("date-from") dateFrom: Long = 0,
    ): MyBetWrapperResponse

}
