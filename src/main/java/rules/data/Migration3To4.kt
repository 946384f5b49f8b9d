/*
 * Moves the database from schema 3 to 4 by adding two nullable integer columns to the rule table;
 * existing rows read NULL in both.
 */
package rules.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration3To4 : Migration(3, 4) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `rule` ADD COLUMN `quaternary_selections_low_number` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `rule` ADD COLUMN `quaternary_selections_high_number` INTEGER DEFAULT NULL")
    }
}
