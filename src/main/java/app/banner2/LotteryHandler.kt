package app.banner2

import cz.garrimex.loterie.lottery.LotteryTag

/**
 * The banners DAO that BannersDb hands out (RemoteBannerDaoImpl). Both methods suspend: the
 * decompiled Java form took the continuation as a last argument and returned an untyped Object.
 */
abstract class LotteryHandler {
    abstract suspend fun handleTag(tag: LotteryTag): List<RemoteBannerEntity>

    abstract suspend fun handleList(bets: List<RemoteBannerEntity>)
}
