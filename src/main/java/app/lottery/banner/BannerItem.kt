/*
 * A closed set of banner entries, each with a fixed type code: RemoteBanner uses 10 and DuckPager
 * uses 11.
 */
package app.lottery.banner

import cz.garrimex.loterie.lottery.LotteryTag

sealed class BannerItem(val type: Int) {
    data class RemoteBanner(
        val url: String,
        val deeplink: String,
        val lotteryTag: LotteryTag
    ) : BannerItem(10)

    data object DuckPager : BannerItem(11)

    companion object
}
