/*
 * Holds the Room migrations from schema 1 to 2 and from 2 to 3, exposed through two accessor
 * functions.
 */
package rules.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cz.garrimex.loterie.lottery.LotteryTag

object RuleMigrations {

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DELETE FROM rule")
            // SQLite accepts a NOT NULL column in ALTER TABLE only with a non-null default, hence
            // DEFAULT 0. The related tables are emptied along with rule.
            db.execSQL("ALTER TABLE rule ADD COLUMN maxDuration INTEGER DEFAULT 0 NOT NULL")
            db.execSQL("DELETE FROM bet_type")
            db.execSQL("DELETE FROM selection_rules")
            db.execSQL("DELETE FROM division")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DELETE FROM rule WHERE lottery_tag = \"${LotteryTag.STASTNYCH_10.tag}\"")
        }
    }

    fun migration1To2(): Migration = MIGRATION_1_2
    fun migration2To3(): Migration = MIGRATION_2_3
}
