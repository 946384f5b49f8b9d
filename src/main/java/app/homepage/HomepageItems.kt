/*
 * Bundles the inputs for one HomepageItemMapper pass: ordered config entries, an optional banner,
 * optional Sportka and Eurojackpot quick-bet items, and jackpots looked up by lottery tag.
 */
package app.homepage

import cz.garrimex.loterie.drawinfoapi.model.response.jackpot.GameJackpotResponse
import cz.garrimex.loterie.exponeabanner.data.ExponeaBannerResponse
import cz.garrimex.loterie.remoteconfig.model.HomepageItemResponse
import lottery.melvedor.MelveDorDefaultItem

data class HomepageItems(
    val items: List<HomepageItemResponse>,
    val exponeaBannerResponse: ExponeaBannerResponse?,
    val sportkaMelveDor: MelveDorDefaultItem?,
    val eurojackpotMelveDor: MelveDorDefaultItem?,
    val jackpots: List<GameJackpotResponse>
)
