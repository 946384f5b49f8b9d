/*
 * Implements DrawOptionsDb by supplying what Room asks a database for: the DAO, an open delegate,
 * an invalidation tracker, and converter and migration lists. The open delegate creates, drops and
 * checks the draw_option table at schema version 1. On an existing database it compares the table
 * on disk against the expected column list and reports any mismatch. The tracker registered for
 * draw_option is what lets DrawOptionDaoImpl.observe re-emit after writes.
 */
package cz.garrimex.loterie.ticketui.draw.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.source2.ResultSource
import kotlin.reflect.KClass
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class DrawOptionsDb_Impl : DrawOptionsDb() {
    /**
     * lazy builds one DrawOptionDaoImpl on first access and returns that same instance afterwards;
     * in lazy's default synchronized mode, concurrent first calls still share it.
     */
    private val drawOptionDaoLazy: Lazy<DrawOptionDaoImpl> = lazy {
        DrawOptionDaoImpl(this)
    }

    override val drawOptionDao: ResultSource
        get() = drawOptionDaoLazy.value

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The first hash string is the same value that createAllTables writes into
        // room_master_table, so changing one without the other makes them disagree.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
                "318b61c601dd944804696b65e4264657", "6056909bda757cdb3aaada2a1aaf5270") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // Column types and NOT NULL flags here must match the bindings in
                // DrawOptionDaoImpl and the TableInfo built in onValidateSchema, or validation
                // reports a mismatch.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `draw_option` (`id` INTEGER NOT NULL, `lottery_tag` TEXT NOT NULL, `duration` INTEGER NOT NULL, `draw_names` TEXT NOT NULL, `option_type` TEXT NOT NULL, `subscription_end_date` TEXT, `is_subscription` INTEGER NOT NULL, `prize_booster` INTEGER, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '318b61c601dd944804696b65e4264657')")
            }

            // Drops only draw_option; room_master_table stays in place.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `draw_option`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Sets up the invalidation tracker on the opened connection, which is how writes
                // reach observe's flow.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes FTS sync triggers before a migration runs; this schema has no FTS table.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // Each Column gives the name, the type, the NOT NULL flag and the position in the
                // primary key. id is the only key column, at position 1, and only
                // subscription_end_date and prize_booster allow NULL.
                val _columnsDrawOption: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to
                        TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "lottery_tag" to TableInfo.Column("lottery_tag", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY), "duration" to TableInfo.Column("duration", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY), "draw_names" to
                    TableInfo.Column("draw_names", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "option_type" to TableInfo.Column("option_type", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY), "subscription_end_date" to
                    TableInfo.Column("subscription_end_date", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY), "is_subscription" to TableInfo.Column("is_subscription",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "prize_booster" to
                    TableInfo.Column("prize_booster", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDrawOption: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDrawOption: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDrawOption: TableInfo = TableInfo("draw_option", _columnsDrawOption,
                    _foreignKeysDrawOption, _indicesDrawOption)
                // TableInfo.read describes the table as it exists on disk, and equals compares
                // that description with the expected one.
                val _existingDrawOption: TableInfo = TableInfo.read(connection, "draw_option")
                if (!_infoDrawOption.equals(_existingDrawOption)) {
                    // A mismatch returns false along with both descriptions, Expected first and
                    // then Found, so the message shows the difference.
                    return RoomOpenDelegate.ValidationResult(false,
                        """
                            |draw_option(cz.garrimex.loterie.ticketui.draw.db.model.DrawOptionsEntity).
                            | Expected:
                            |""".trimMargin() + _infoDrawOption + "\n Found:\n" + _existingDrawOption)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // There are no shadow tables or views, so changes are tracked on draw_option alone, the
        // same table that observe's createFlow names.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "draw_option")
    }

    public override fun clearAllTables() {
        // Deletes the rows of draw_option while the table itself remains.
        super.performClear(false, "draw_option")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // ResultSource maps to the empty list from DrawOptionDaoImpl, so no type converter
        // instances need to be given to the builder.
        _typeConvertersMap.put(ResultSource::class, DrawOptionDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        // This empty set, like the empty list below, means no automatic migrations are declared
        // for this database.
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs:
            Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }
}
