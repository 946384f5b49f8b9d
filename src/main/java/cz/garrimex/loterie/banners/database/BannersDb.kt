/*
 * Room database exposing a single DAO, LotteryHandler, through remoteBannerDao.
 */
package cz.garrimex.loterie.banners.database

import androidx.room.RoomDatabase
import app.banner2.LotteryHandler

internal abstract class BannersDb : RoomDatabase() {
    abstract fun remoteBannerDao(): LotteryHandler
}
