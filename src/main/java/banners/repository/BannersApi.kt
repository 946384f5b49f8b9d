/*
 * Retrofit interface with two suspending GET requests, one for the splash screen configuration and
 * one for the lottery detail banners.
 */
package banners.repository

import cz.garrimex.loterie.banners.model.BannersResponse
import cz.garrimex.loterie.lotteries.banners.model.SplashBannerWrapperResponse
import retrofit2.http.GET

interface BannersApi {
    @GET("appconfig/splashscreen?name=garrimex")
    suspend fun fetchSplashBanners(): SplashBannerWrapperResponse

    @GET("appconfig/lottery-detail-banners")
    suspend fun fetchMelleDorBanners(): BannersResponse
}
