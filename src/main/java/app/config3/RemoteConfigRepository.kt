/*
 * Reads single Remote Config values for the app and fetches before every read, so each value comes
 * from the latest activated config. Flags and URLs are read directly. Homepage and bottom menu
 * values hold JSON that Moshi turns into response models, and a missing result raises an
 * IllegalStateException.
 */
package app.config3

import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.remoteconfig.model.BottomMenuConfig
import cz.garrimex.loterie.remoteconfig.model.HomepageItemResponse
import cz.garrimex.loterie.remoteconfig.model.HomepageResponse

class RemoteConfigRepository(
    private val remoteConfigFetcher: RemoteConfigFetcher,
    private val moshi: Moshi,
) {

    suspend fun getGeoblocationUrl(): String {
        // Each call goes through fetch, so a failed forced fetch reaches the caller as the thrown
        // error.
        val firebaseConfig = remoteConfigFetcher.fetch()
        return firebaseConfig.getString(KEY_GEOBLOCKING_URL)
    }

    suspend fun isStandingOrderDisplayed(): Boolean {
        val firebaseConfig = remoteConfigFetcher.fetch()
        return firebaseConfig.getBoolean(STANDING_ORDER_DISPLAY)
    }

    suspend fun isGoogleReviewDisplayed(): Boolean {
        val firebaseConfig = remoteConfigFetcher.fetch()
        return firebaseConfig.getBoolean(GOOGLE_REVIEW_DISPLAY)
    }

    suspend fun getLotteryHomepage(): List<HomepageItemResponse> {
        val firebaseConfig = remoteConfigFetcher.fetch()
        val homeConfig = firebaseConfig.getString(KEY_LOTTERY_HP)
        // fromJson returns null for JSON null and throws on malformed JSON. A null result or a
        // missing homepage falls through to error.
        val items = homeConfig
            .let { moshi.adapter(HomepageResponse::class.java).fromJson(it)?.homepage }

        return items
            ?: error("Remote config key $KEY_LOTTERY_HP does not contain JSON with 'homepage' key")
    }

    suspend fun getLottery(tag: LotteryTag): HomepageItemResponse {
        val lotteryHomepage = getLotteryHomepage()

        // Picks the first item whose first tag matches. Items without a first tag never match, and
        // a list lacking the tag throws.
        return lotteryHomepage
            .find { it.firstTagItem?.lotteryTag == tag }
            ?: error("Lottery not found")
    }

    /** The bottom menu's items (key `bottomMenu`); throws when the key holds no such JSON. */
    suspend fun getBottomMenu(): BottomMenuConfig {
        val firebaseConfig = remoteConfigFetcher.fetch()
        return moshi.adapter(BottomMenuConfig::class.java).fromJson(firebaseConfig.getString(KEY_BOTTOM_MENU))
            ?: error("Remote config key $KEY_BOTTOM_MENU holds no bottom menu")
    }

    companion object {
        /**
         * These strings must match the Remote Config parameter names exactly.
         */
        private const val KEY_BOTTOM_MENU = "bottomMenu"

        // General application config
        private const val KEY_GEOBLOCKING_URL = "geoblocationUrl"

        // Lottery homepage
        private const val KEY_LOTTERY_HP = "lottery_hp"

        private const val GOOGLE_REVIEW_DISPLAY = "googleReview_display"
        private const val STANDING_ORDER_DISPLAY = "standingOrder_display"
    }
}
