/*
 * Room migration from schema 1 to 2 that adds per-day view tracking columns to the ad views table.
 */
package ralverex

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object RalverexAdMigrations {
    val migration: Migration
        get() = MIGRATION_1_2

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // NOT NULL columns need a default so existing rows can be filled; those rows start
            // with zero views today.
            db.execSQL("ALTER TABLE ralverexAdViewsEntity ADD COLUMN todayViews INTEGER DEFAULT 0 NOT NULL")
            db.execSQL("ALTER TABLE ralverexAdViewsEntity ADD COLUMN date TEXT DEFAULT '1994-02-15' NOT NULL")
        }
    }
}
