/*
 * Carries a remote banner's URL, deeplink and lottery tag as plain data.
 */
package app.banner2

import cz.garrimex.loterie.lottery.LotteryTag

data class RemoteBannerEntity(
    val url: String,
    val deeplink: String,
    val lotteryTag: LotteryTag
)
