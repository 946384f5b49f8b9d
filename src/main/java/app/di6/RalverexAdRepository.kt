/*
 * Supplies the ads allowed for a lottery tag and minimum bet, and tracks how often each ad has
 * been viewed. getEligibleAds calls the API only when adDao.findAll() returns 0. It then pairs
 * each ad with its views rows, keeps those whose canShow accepts them and sorts them by title.
 * recordAdView starts a views row on an ad's first view, or passes raised totals to the views DAO.
 */
package app.di6

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdViewsDao
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdDao
import ralverex.RalverexAdEntity
import ralverex.RalverexAdViewsEntity
import java.math.BigDecimal
import java.time.LocalDate
import promo2.PromoLayersApi

class RalverexAdRepository(
    private val apiServices: PromoLayersApi,
    private val adDao: RalverexAdDao,
    private val viewsDao: RalverexAdViewsDao
) {

    suspend fun getAd(id: String): RalverexAdEntity {
        return adDao.findByTicketId(id)
    }

    suspend fun getEligibleAds(tag: LotteryTag, minBet: BigDecimal): List<RalverexAdEntity> {
        syncAdsIfEmpty()
        return loadEligibleAds(tag, minBet)
    }

    suspend fun recordAdView(ad: RalverexAdEntity) {
        // Only the first views row counts here, even if several exist for the ad.
        val viewsData = viewsDao.findByCode(ad.id).firstOrNull()
        if (viewsData == null) {
            viewsDao.insert(RalverexAdViewsEntity(ad.id))
        } else {
            // The daily count restarts on a new date: todayViews 5 stored for an earlier date
            // gives 1, while 5 stored for today gives 6.
            val todayViews = if (viewsData.date == LocalDate.now()) viewsData.todayViews + 1 else 1
            viewsDao.findByDrawDate(viewsData.views + 1, todayViews, LocalDate.now(), viewsData.id)
        }
    }

    private suspend fun loadEligibleAds(tag: LotteryTag, minBet: BigDecimal): List<RalverexAdEntity> {
        val ads = adDao.findByLottery(tag)
        val adsWithViews = ads.map { ad ->
            val newlyCreated = loadViewsData(ad.id)
            // An ad with two views rows appears twice in the result. Because of ifEmpty below, an
            // ad always gets at least one pairing.
            newlyCreated.map { AdWithViews(ad, it) }
        }.flatten()
        return adsWithViews
            .filter { it.ad.canShow(minBet, it.viewsData.views, it.viewsData.todayViews) }
            .map { it.ad }
            .sortedWith(AdOrderComparator())
    }

    private suspend fun loadViewsData(adId: String): List<ViewsData> {
        return try {
            val findByCode = viewsDao.findByCode(adId)
            findByCode.map {
                // Counts stored for an earlier day give 0 today views, so canShow sees a fresh
                // day.
                ViewsData(it.views, if (it.date == LocalDate.now()) it.todayViews else 0)
            }.ifEmpty { listOf(ViewsData(0, 0)) } // an ad not shown yet has no views row
        } catch (t: Throwable) {
            // Treat unreadable view counts as no views at all
            listOf(ViewsData(0, 0))
        }
    }

    private suspend fun syncAds() {
            val ads = apiServices.getPromoLayers().map { RalverexAdEntity.fromResponse(it) }
            adDao.findByIds(ads)
    }

    private suspend fun syncAdsIfEmpty() {
        // Ads are fetched only while the store is empty, so later API changes are not picked up.
        if (adDao.findAll() == 0) {
            syncAds()
        }
    }

    private data class AdWithViews(val ad: RalverexAdEntity, val viewsData: ViewsData)

    private data class ViewsData(val views: Int, val todayViews: Int)

    class AdOrderComparator : Comparator<RalverexAdEntity> {
        override fun compare(o1: RalverexAdEntity, o2: RalverexAdEntity): Int {
            // The arguments are swapped so titles sort descending: "B" comes before "A".
            return compareValues(o2.title, o1.title)
        }
    }
}
