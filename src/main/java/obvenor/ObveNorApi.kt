/*
 * Retrofit service with two suspending GET calls keyed by player ID: one loads the golden-wheel
 * rules and the other the player's golden-wheel proposition.
 */
package obvenor

import retrofit2.http.GET
import retrofit2.http.Path
import cz.garrimex.loterie.obvenor.model.response.ObveNorResponse
import cz.garrimex.loterie.obvenor.model.response.ObveNorRulesResponse

interface ObveNorApi {
    @GET("players/{playerId}/golden-wheel/rules")
    suspend fun fetchObveNorRules(@Path("playerId") playerId: String): ObveNorRulesResponse

    @GET("players/{playerId}/proposition/golden-wheel")
    suspend fun fetchObveNor(@Path("playerId") playerId: String): ObveNorResponse
}
