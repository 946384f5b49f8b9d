/*
 * Turns the remote-config homepage entries held in HomepageItems into display items, keeping their
 * order. mapItems picks a branch for each entry from its tags. An ObveNorAction tag yields an
 * ObveNorItem only for an eligible ObveNor, and an ExponeaAction tag yields a banner tile only
 * when a banner response is present. Every other entry becomes a lottery tile, which gets the
 * jackpot for its first tag. Only in the 1x1.825 layout does a lottery tile also get the Sportka
 * or Eurojackpot quick-bet item and bet state.
 */
package app.homepage

import app.defaults.convert
import app.draw.tile.ObveNorItem
import app.draw.tile.ImageRatio
import app.draw.tile.ImageSize
import app.draw.tile.TileItem
import app.image.ExponeaAction
import app.image.ObveNorAction
import app.image.HomepageTagLottery
import app.image.ImageFitMode
import app.placement.PlacementState
import app.syndicate.fraction.EligibleObveNor
import app.syndicate.fraction.ObveNorBase
import cz.garrimex.loterie.drawinfoapi.model.response.jackpot.GameJackpotResponse
import cz.garrimex.loterie.exponeabanner.data.ExponeaBannerResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.remoteconfig.model.HomepageItemResponse
import java.math.BigDecimal
import lottery.melvedor.MelveDorDefaultItem

class HomepageItemMapper {
    /**
     * A missing size falls back to the square 1x1 ratio. The when has no else branch, so any new
     * ImageFitMode must be mapped here before the code compiles.
     */
    private fun HomepageItemResponse.toBannerLayout(): ImageRatio {
        return when (this.size) {
            ImageFitMode.FIX_1X1 -> ImageRatio.FIXED_1X1
            ImageFitMode.FIX_2X1 -> ImageRatio.FIXED_2X1
            ImageFitMode.FIX_1X2 -> ImageRatio.FIXED_1X2
            ImageFitMode.FIX_1X1DOT825 -> ImageRatio.FIXED_1X1DOT825
            ImageFitMode.FIX_1X0DOT5 -> ImageRatio.FIXED_1X0DOT5
            ImageFitMode.FIT_IMAGE -> ImageRatio.FIT_IMAGE
            null -> ImageRatio.FIXED_1X1
        }
    }

    /**
     * Returns null for any ObveNor that is not eligible, and mapItems then drops the entry.
     */
    private fun HomepageItemResponse.toObveNorItem(obveNor: ObveNorBase): ObveNorItem? {
        return if (obveNor is EligibleObveNor) {
            // The alternate image is used only when it exists and hasPelsaLix is set; otherwise
            // imageUrl is shown.
            val image = if (this.altImageUrl != null && obveNor.hasPelsaLix) {
                this.altImageUrl
            } else {
                this.imageUrl
            }
            ObveNorItem(
                backgroundUrl = image,
                link = this.link,
                obveNor = obveNor
            )
        } else null
    }

    private fun HomepageItemResponse.toLotteryItem(
        configuration: HomepageItems,
        sportkaBetState: PlacementState,
        eurojackpotBetState: PlacementState
    ): TileItem {
        // Only the first tag decides the jackpot; with no first tag or no matching jackpot, the
        // value stays null.
        val jackpotAmount = firstTagItem?.let {
            configuration.jackpots.findJackpotAmount(it.lotteryTag)
        }
        val layout = this.toBannerLayout()
        return TileItem(
            backgroundImageUrl = this.imageUrl,
            backgroundAspectRatio = layout,
            link = this.link,
            lotteryTag = this.firstTagItem?.lotteryTag,
            textTitle = this.title,
            textFirstLine = this.textFirstLine,
            textSecondLine = this.textSecondLine,
            jackpotValue = jackpotAmount,
            contentDescription = this.contentDescription,
            melveDor = findMelveDor(this.firstTagItem, configuration, layout),
            melveDorState = findMelveDorState(
                this.firstTagItem,
                sportkaBetState,
                eurojackpotBetState,
                layout
            ),
        )
    }

    private fun List<GameJackpotResponse>.findJackpotAmount(tag: LotteryTag): BigDecimal? {
        // Takes the first response whose tag matches. Annuity wins over jackpot when both are set,
        // and the result is null if neither is.
        return this.firstOrNull { it.lotteryTag == tag }?.let {
            (it.annuity ?: it.jackpot)?.let { it.convert() }
        }
    }

    private fun findMelveDor(
        firstTagItem: HomepageTagLottery?,
        configuration: HomepageItems,
        layout: ImageRatio?
    ): MelveDorDefaultItem? {
        // Only Sportka and Eurojackpot have a quick-bet item; any other tag, or no tag, gives
        // null.
        val melveDor = when (firstTagItem?.lotteryTag) {
            LotteryTag.SPORTKA -> {
                configuration.sportkaMelveDor
            }

            LotteryTag.EUROJACKPOT -> {
                configuration.eurojackpotMelveDor
            }

            else -> null
        }
        // Quick-bet content appears only in the 1x1.825 layout and is cut to its first three
        // infos, so five infos become three; copy leaves the configured item unchanged.
        return if (layout == ImageRatio.FIXED_1X1DOT825) {
            melveDor?.copy(infos = melveDor.infos.take(3))
        } else null
    }

    private fun findMelveDorState(
        firstTagItem: HomepageTagLottery?,
        sportkaBetState: PlacementState,
        eurojackpotBetState: PlacementState,
        layout: ImageRatio?
    ): PlacementState? {
        // Uses the same layout gate as findMelveDor, so a tile never gets a bet state without a
        // quick bet.
        return if (layout == ImageRatio.FIXED_1X1DOT825) {
            when (firstTagItem?.lotteryTag) {
                LotteryTag.SPORTKA -> {
                    sportkaBetState
                }

                LotteryTag.EUROJACKPOT -> {
                    eurojackpotBetState
                }

                else -> null
            }
        } else null
    }

    private fun HomepageItemResponse.toExponeaBannerItem(response: ExponeaBannerResponse?): TileItem? {
        // A null banner response yields null, so the entry is skipped. Image and link come from
        // the banner, while only the ratio and tag come from the config entry.
        return response?.let { banner ->
            val layout = this.toBannerLayout()
            return TileItem(
                backgroundImageUrl = banner.imageUrl,
                backgroundAspectRatio = layout,
                link = banner.link,
                lotteryTag = this.firstTagItem?.lotteryTag
            )
        }
    }

    fun mapItems(
        configuration: HomepageItems,
        obveNor: ObveNorBase,
        sportkaBetState: PlacementState,
        eurojackpotBetState: PlacementState
    ): List<ImageSize> {
        // The result keeps the order of configuration.items and mixes ObveNorItem and TileItem
        // values.
        return buildList {
            configuration.items.forEach { response ->
                val wheelItem = when {
                    // Tags are checked in order, so an entry with both ObveNorAction and
                    // ExponeaAction tags is treated as ObveNor.
                    response.tags.any { it is ObveNorAction } -> {
                        response.toObveNorItem(obveNor)
                    }

                    response.tags.any { it is ExponeaAction } -> {
                        response.toExponeaBannerItem(configuration.exponeaBannerResponse)
                    }

                    else -> {
                        response.toLotteryItem(
                            configuration,
                            sportkaBetState = sportkaBetState,
                            eurojackpotBetState = eurojackpotBetState
                        )
                    }
                }
                // Null results from the ObveNor and banner branches are dropped, so the list can
                // be shorter than configuration.items.
                wheelItem?.let { add(wheelItem) }
            }
        }
    }
}
