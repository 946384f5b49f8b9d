/*
 * Declares a Room database that hands out a RatingDao.
 */
package cz.garrimex.loterie.questionnaire.db

import androidx.room.RoomDatabase
import rating2.RatingDao

abstract class RatingDatabase : RoomDatabase() {
    abstract fun ratingDao(): RatingDao

    companion object
}
