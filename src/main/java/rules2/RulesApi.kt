/*
 * Retrofit endpoint that fetches one game's rules, with the game name placed into the request
 * path.
 */
package rules2

import retrofit2.http.GET
import retrofit2.http.Path
import cz.garrimex.loterie.rules.api.response.RulesResponse

interface RulesApi {
	@GET("draw-games/rules/{game-name}")
	suspend fun getRules(@Path("game-name") gameName: String): RulesResponse
}
