/*
 * Builds a lottery's banner list by putting fixed local items before remote ones. The first
 * successful call downloads the visible banners, stores them through the handler and sets the
 * cache flag. Later calls only read stored banners by tag. The flag is held per instance, so a new
 * repository downloads again.
 */
package banners.repository

import app.banner2.LotteryHandler
import app.banner2.RemoteBannerEntity
import app.lottery.banner.BannerItem
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryBannersRepository(
    private val apiServices: BannersApi,
    private val bannersDao: LotteryHandler,
) {

    /** Zda už byly bannery staženy ze serveru a uloženy do databáze. */
    private var cached = false

    /**
     * Only RYCHLE_KACKY gets the local pager item, and every other tag starts with an empty list.
     */
    private fun defaultBannersFor(tag: LotteryTag): List<BannerItem> = when (tag) {
        LotteryTag.RYCHLE_KACKY -> listOf(BannerItem.DuckPager)
        else -> emptyList()
    }

    private suspend fun fetchBanners(tag: LotteryTag): List<BannerItem.RemoteBanner> {
        val result = if (!cached) {
            val result = apiServices.fetchMelleDorBanners()
            val banners = result.banners
                .filter { banner -> banner.isVisible }
                .map { remoteBanner ->
                    RemoteBannerEntity(
                        url = remoteBanner.imageUrl,
                        deeplink = remoteBanner.deeplink,
                        lotteryTag = remoteBanner.lotteryTag
                    )
                }
            bannersDao.handleList(banners)
            // The flag is set only after storing succeeds, so a failed request or store makes the
            // next call download again.
            cached = true
            bannersDao.handleTag(tag)
        } else {
            bannersDao.handleTag(tag)
        }
        return result
            .map { item ->
                BannerItem.RemoteBanner(
                    url = item.url,
                    deeplink = item.deeplink,
                    lotteryTag = item.lotteryTag,
                )
            }
    }

    suspend fun getBannersForTag(tag: LotteryTag): List<BannerItem> {
        // Local items come first, so RYCHLE_KACKY with two stored banners gives DuckPager followed
        // by two remote banners.
        return defaultBannersFor(tag) + fetchBanners(tag)
    }
}
