/*
 * Retrofit endpoint that fetches the rules-update configuration with one parameterless GET.
 */
package rules2

import retrofit2.http.GET
import cz.garrimex.loterie.rules.api.response.RulesUpdateResponse

interface RulesUpdateApi {
	@GET("appconfig/rulesupdate")
	suspend fun getRulesUpdate(): RulesUpdateResponse
}
