/*
 * Fetches the banner for one player by sending their id as the customer id, with the project token
 * and content id taken from the configuration.
 */
package exponea.banner

import app.network.auth.ExponeaBannerService
import cz.garrimex.loterie.exponeabanner.data.CustomerIds
import cz.garrimex.loterie.exponeabanner.data.ExponeaBannerRequest
import cz.garrimex.loterie.exponeabanner.data.ExponeaBannerResponse

class ExponeaBannerRepository(
    private val apiServices: ExponeaBannerService,
    private val configuration: ExponeaBannerConfiguration,
) {
    suspend fun fetchBanner(playerId: String): ExponeaBannerResponse? {
        // runCatching turns any thrown error, such as a network or parsing failure, into null, so
        // a null result can mean the request failed.
        return runCatching {
            apiServices.fetchBanner(
                ExponeaBannerRequest(
                    customerIds = CustomerIds(playerId),
                ),
                projectToken = configuration.projectToken,
                contentId = configuration.contentId,
            )
        }.getOrNull()
    }
}
