package rules2

import at.f_2
import at.s_2
import cz.garrimex.loterie.rules.api.response.RulesResponse

/**
 * Suspending call that returns one rules response per game name.
 */
interface RulesApi {
	@f_2("draw-games/rules/{game-name}")
	suspend fun getRules(@s_2("game-name") gameName: String): RulesResponse
}
