package app.network.auth

import cz.garrimex.loterie.exponeabanner.data.ExponeaBannerRequest
import cz.garrimex.loterie.exponeabanner.data.ExponeaBannerResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit percent-encodes both path values into the URL; the body is serialized by the configured
 * converter.
 */
interface ExponeaBannerService {

    /**
     * Retrieves the banner content of a managed endpoint.
     * @param projectToken Project token to be used.
     * @param contentId Id of the requested content.
     */
    @POST("webxp/s/{projectToken}/managed-endpoints/{contentId}")
    suspend fun fetchBanner(
        @Body body: ExponeaBannerRequest,
        @Path("projectToken") projectToken: String,
        @Path("contentId") contentId: String
    ): ExponeaBannerResponse
}
