/*
 * Produces a splash screen flow that first emits null and then fetches the splash configuration.
 * It emits the first banner whose validity window contains the current time, and emits nothing
 * more if none matches.
 */
package banners.repository

import app.splash2.SplashScreenBanner
import cz.garrimex.loterie.lotteries.banners.model.SplashBannerResponse
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SplashBannerRepository(
    private val api: BannersApi,
) {

    private fun isActiveNow(banner: SplashBannerResponse): Boolean {
        val now = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
        // Both bounds are inclusive and are compared in the device's default time zone.
        return banner.validFrom <= now && now <= banner.validTo
    }

    /**
     * Nejprve vydá null, poté načte aktuálně aktivní splash banner a předá ho do UI.
     */
    fun loadSplashBanner(): Flow<SplashScreenBanner?> = flow {
        emit(null)

        // Any failure in the request or the filtering turns into null, so the flow ends after the
        // initial null without an error.
        val banner = runCatching {
            api.fetchSplashBanners()
                .bannerResponse
                .firstOrNull { isActiveNow(it) }
        }.getOrNull()

        banner?.let {
            emit(SplashScreenBanner(it.image, it.link))
        }
    }
}
