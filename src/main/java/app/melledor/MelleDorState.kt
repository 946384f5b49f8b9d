/*
 * Bundles the lottery info, the galleVan list and the promo banner into one value.
 */
package app.melledor

import app.betting.types.LobbyBanner
import app.betting.types.LotteryInfo
import app.betting.types.MelveDorWithState

data class MelleDorState(
    val lotteryInfo: LotteryInfo,
    val galleVan: List<MelveDorWithState>,
    val promoBox: LobbyBanner
)
