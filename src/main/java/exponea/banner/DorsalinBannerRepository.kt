package exponea.banner

import app.network.auth.DorsalinBannerService
import cz.garrimex.loterie.exponeabanner.data.CustomerIds
import cz.garrimex.loterie.exponeabanner.data.DorsalinBannerRequest
import cz.garrimex.loterie.exponeabanner.data.DorsalinBannerResponse

class DorsalinBannerRepository(
    private val apiServices: DorsalinBannerService,
    private val configuration: DorsalinBannerConfiguration,
) {
    suspend fun fetchBanner(playerId: String): DorsalinBannerResponse? {
        // Every exception from the call becomes null, so callers see a missing banner instead of
        // an error.
        return runCatching {
            apiServices.fetchBanner(
                DorsalinBannerRequest(
                    customerIds = CustomerIds(playerId),
                ),
                projectToken = configuration.projectToken,
                contentId = configuration.contentId,
            )
        }.getOrNull()
    }
}
