/*
 * Room migration from schema version 1 to 2 that rebuilds push_config. It creates a replacement
 * table, copies the five listed columns across, drops the old table and renames the copy into its
 * place. It then runs the post-migrate hook on the same connection.
 */
package app.events

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class PushConfigMigration :
    Migration(1, 2) {

    private val postMigrator: AutoMigrationSpec = Subscription()

    override fun migrate(connection: SQLiteConnection) {
        // Every column is NOT NULL and lotteryTag is the primary key, so the copy below fails on
        // null values or repeated tags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_push_config` (`lotteryTag` TEXT NOT NULL, `isResultEnabled` INTEGER NOT NULL, `isRemindEnabled` INTEGER NOT NULL, `isExtraEnabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, PRIMARY KEY(`lotteryTag`))"
        )

        connection.execSQL("INSERT INTO `_new_push_config` (`lotteryTag`,`isResultEnabled`,`isRemindEnabled`,`isExtraEnabled`,`hour`) SELECT `lotteryTag`,`isResultEnabled`,`isRemindEnabled`,`isExtraEnabled`,`hour` FROM `push_config`"
        )

        // Now drop the old table and rename the new one in place of it
        connection.execSQL("DROP TABLE `push_config`")
        connection.execSQL("ALTER TABLE `_new_push_config` RENAME TO `push_config`")

        // Runs only after the rename, so the hook sees the final push_config table.
        postMigrator.onPostMigrate(connection)
    }
}
