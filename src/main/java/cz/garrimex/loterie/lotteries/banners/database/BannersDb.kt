/*
 * Abstract Room database that hands out RemoteBannerDao for storing banners.
 */
package cz.garrimex.loterie.lotteries.banners.database

import androidx.room.RoomDatabase
import dao.RemoteBannerDao

abstract class BannersDb : RoomDatabase() {
    abstract fun bannerDao(): RemoteBannerDao
}
