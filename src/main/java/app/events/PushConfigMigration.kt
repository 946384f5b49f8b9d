package app.events

import y2.b_2
import y2.c_2

class PushConfigMigration :
    c_2(1, 2) {

    private val postMigrator: b_2 = Subscription()

    override fun migrate(connection: C2.b_2) {
        // Created beside push_config so rows can be copied before the old table is dropped.
        C2.a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS `_new_push_config` (`lotteryTag` TEXT NOT NULL, `isResultEnabled` INTEGER NOT NULL, `isRemindEnabled` INTEGER NOT NULL, `isExtraEnabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, PRIMARY KEY(`lotteryTag`))"
        )

        // Duplicate lotteryTag rows would violate the new primary key and fail this copy.
        C2.a_2.a(
            connection,
            "INSERT INTO `_new_push_config` (`lotteryTag`,`isResultEnabled`,`isRemindEnabled`,`isExtraEnabled`,`hour`) SELECT `lotteryTag`,`isResultEnabled`,`isRemindEnabled`,`isExtraEnabled`,`hour` FROM `push_config`"
        )

        // Now drop the old table and rename the new one in place of it
        C2.a_2.a(connection, "DROP TABLE `push_config`")
        C2.a_2.a(connection, "ALTER TABLE `_new_push_config` RENAME TO `push_config`")

        // Called after the rename, on the final table.
        postMigrator.b(connection)
    }
}
