/*
 * Room database whose only DAO accessor returns RatingDao instances.
 */
package cz.garrimex.loterie.rating.db

import androidx.room.RoomDatabase
import ratingdao.RatingDao

abstract class RatingDatabase : RoomDatabase() {
    abstract fun ratingDao(): RatingDao

    companion object
}
