package rules2

import at.f_2
import cz.garrimex.loterie.rules.api.response.RulesUpdateResponse

/**
 * Suspending call with no parameters and a fixed path.
 */
interface RulesUpdateApi {
	@f_2("appconfig/rulesupdate")
	suspend fun getRulesUpdate(): RulesUpdateResponse
}
