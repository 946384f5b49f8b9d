/*
 * Gives HomepageItemMapper.mapItems a fixed four-entry remote configuration, an optional banner,
 * two quick bets, two jackpots, the wheel eligibility and two placement states, then checks the
 * tiles it returns. The first test shows the wheel, banner and lottery tiles in configuration
 * order, with jackpot rounding, quick-bet trimming and size codes. The second shows that with no
 * wheel eligibility and no banner, those entries are dropped rather than left as empty tiles.
 */
package app.homepage

import app.draw.tile.ImageRatio
import app.draw.tile.ObveNorItem
import app.draw.tile.TileItem
import app.image.ExponeaAction
import app.image.HomepageTagLottery
import app.image.ImageFitMode
import app.image.ObveNorAction
import app.image.ItemAction
import app.placement.PlacementState
import app.syndicate.fraction.EligibleObveNor
import app.syndicate.fraction.NoObveNor
import cz.garrimex.loterie.drawinfoapi.model.response.jackpot.GameJackpotResponse
import cz.garrimex.loterie.exponeabanner.data.ExponeaBannerResponse
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.remoteconfig.model.HomepageItemResponse
import java.math.BigDecimal
import lottery.melvedor.MelveDorDefaultItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which sections the homepage shows from the remote configuration, the banner, the wheel and the jackpots. */
class HomepageItemMapperTest {

    /**
     * Only the action tags, fit mode, image, alternative image and link vary. The remaining
     * configuration fields are fixed.
     */
    private fun item(tags: List<ItemAction>, size: ImageFitMode, image: String, alt: String? = null, link: String? = null) =
        HomepageItemResponse(tags, size, image, alt, link, "title", null, null, true, null)

    /**
     * The quick bet has `infos` strings named header-index and a price of TEN. Its response item
     * names the lottery, which lets the mapper match it to a tile.
     */
    private fun quickBet(lottery: LotteryTag, header: String, infos: Int): MelveDorDefaultItem = MelveDorDefaultItem(
        header, BigDecimal.TEN,
        List(infos) { "$header-$it" },
        MelveDorResponseItem(null, null, lottery, null, null, BigDecimal.TEN, emptyList(), header, null, null, null, null, null, null)
    )

    /**
     * The configuration order sets the tile order. The second entry's own image is not used,
     * because the banner's image replaces it.
     */
    private val config = listOf(
        item(listOf(ObveNorAction), ImageFitMode.FIX_2X1, "wheel.png", alt = "bonus.png", link = "wheel"),
        item(listOf(ExponeaAction), ImageFitMode.FIX_1X1, "unused.png"),
        item(listOf(HomepageTagLottery(LotteryTag.SPORTKA)), ImageFitMode.FIX_1X1DOT825, "sportka.png", link = "sportka"),
        item(listOf(HomepageTagLottery(LotteryTag.EUROJACKPOT)), ImageFitMode.FIX_1X1, "euro.png", link = "euro"),
    )

    /**
     * Both quick bets carry five infos. Sportka's jackpot has two amounts and Eurojackpot's has
     * one.
     */
    private fun homepage(banner: ExponeaBannerResponse?) = HomepageItems(
        config, banner, quickBet(LotteryTag.SPORTKA, "sportka", 5), quickBet(LotteryTag.EUROJACKPOT, "euro", 5),
        listOf(
            GameJackpotResponse(LotteryTag.SPORTKA, BigDecimal("1000000.4"), BigDecimal("2500000.6"), null),
            GameJackpotResponse(LotteryTag.EUROJACKPOT, BigDecimal("90000000"), null, null),
        )
    )

    @Test
    fun sectionsFollowTheConfigurationWithWheelBannerJackpotAndQuickBet() {
        // The first placement state, CONFIRMING, is the one that lands on the Sportka tile.
        val items = HomepageItemMapper().mapItems(
            homepage(ExponeaBannerResponse("banner.png", "garrimex://banner")),
            EligibleObveNor(numberOfCoins = 4, hasPelsaLix = true),
            PlacementState.CONFIRMING, PlacementState.IDLE
        )

        assertEquals(4, items.size)
        val wheel = items[0] as ObveNorItem
        // The wheel tile takes its background from the entry's alternative image, bonus.png, not
        // from wheel.png.
        assertEquals("bonus.png", wheel.backgroundUrl)
        val banner = items[1] as TileItem
        // Both the banner's image and its link come from the banner response, not from the
        // configuration entry.
        assertEquals("banner.png", banner.backgroundImageUrl)
        assertEquals("garrimex://banner", banner.link)
        val sportka = items[2] as TileItem
        // Annuity before jackpot, rounded to whole crowns; the quick bet keeps three infos.
        assertEquals(BigDecimal("2500001"), sportka.jackpotValue)
        // FIX_1X1DOT825 in the configuration maps to the FIXED_1X1DOT825 ratio.
        assertEquals(ImageRatio.FIXED_1X1DOT825, sportka.backgroundAspectRatio)
        // Five infos are cut to three.
        assertEquals(3, sportka.melveDor!!.infos.size)
        assertEquals(PlacementState.CONFIRMING, sportka.melveDorState)
        val euro = items[3] as TileItem
        // With no second amount, Eurojackpot's jackpot is shown unchanged.
        assertEquals(BigDecimal("90000000"), euro.jackpotValue)
        // No quick bet on a tile of another size.
        assertNull(euro.melveDor)
        assertNull(euro.melveDorState)
        // The FIX_2X1 wheel gives code 7. The FIX_1X1 banner and Eurojackpot tiles give 1, and
        // Sportka's FIX_1X1DOT825 tile gives 4.
        assertEquals(listOf(7, 1, 4, 1), items.map { it.sizeCode() })
    }

    @Test
    fun noWheelAndNoBannerLeaveNoGap() {
        // With NoObveNor and a null banner, only the two lottery entries are left.
        val items = HomepageItemMapper().mapItems(homepage(null), NoObveNor, PlacementState.IDLE, PlacementState.IDLE)

        // The remaining tiles keep their configuration order.
        assertEquals(listOf("sportka", "euro"), items.map { it.label() })
    }
}
