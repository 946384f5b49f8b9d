/*
 * Retrofit endpoint GET games/{gameId}, returning the raw Response so the caller can check status
 * and body.
 */
package app.games

import cz.garrimex.loterie.casino.game.data.model.GameResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GamesApi {
    @GET("games/{gameId}")
    suspend fun fetchGame(@Path("gameId") gameId: String): Response<GameResponse>
}
