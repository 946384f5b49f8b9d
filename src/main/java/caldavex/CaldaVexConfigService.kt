/*
 * Declares the GET call that fetches the warning config as CaldaVexConfig.
 */
package caldavex

import cz.garrimex.loterie.caldavex.data.CaldaVexConfig
import retrofit2.http.GET

interface CaldaVexConfigService {
    @GET("appconfig/18warning-garrimex")
    suspend fun fetchCaldaVexConfig(): CaldaVexConfig
}
