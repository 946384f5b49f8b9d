/*
 * Supplies the concrete Room database behind ExpandedDrawsDb. It creates and drops the
 * expanded_draw table, and on open it checks that the table found on disk matches the layout the
 * entity expects. It starts the invalidation tracking that drives the DAO's Flow queries. The DAO
 * is built once, on first request, and then reused. No type converters, auto-migrations or
 * auto-migration specs are declared, so those hooks return empty collections.
 */
package cz.garrimex.loterie.wincheck.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class ExpandedDrawsDb_Impl : ExpandedDrawsDb() {
    /**
     * Kotlin's default lazy is synchronized, so even concurrent first calls to expandedDrawDao
     * build a single ExpandedDrawDao_Impl.
     */
    private val expandedDrawDaoLazy: Lazy<ExpandedDrawDao> = lazy { ExpandedDrawDao_Impl(this) }
    override fun clearAllTables() {
        // The false argument states that no foreign keys need handling while clearing, which fits
        // a table that declares none.
        super.performClear(false, "expanded_draw")
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The version 1 matches the @Database annotation, and the first hash is the one stored in
        // room_master_table below; on open, Room compares the stored hash with this one to detect
        // a schema that changed without a version bump.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "b0108e7d23de652ff6a146907a3d1433",
                                              "4d00cc8bd0ef26b5991b46c76097e602") {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL(
                                       "CREATE TABLE IF NOT EXISTS `expanded_draw` (`draw_id` INTEGER NOT NULL, PRIMARY KEY(`draw_id`))")
                connection.execSQL(
                                       "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed row id keeps exactly one row holding the current
                // identity hash, even when this runs again.
                connection.execSQL(
                                       "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0108e7d23de652ff6a146907a3d1433')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the entity table is dropped; room_master_table is left in place and gets
                // overwritten when createAllTables runs again.
                connection.execSQL("DROP TABLE IF EXISTS `expanded_draw`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Without this step, the tracker would not observe expanded_draw, and Flows from
                // getAll would not be notified of writes.
                this@ExpandedDrawsDb_Impl.internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Room removes its FTS sync triggers before migrating so that they can be rebuilt
                // afterwards.
                dropFtsSyncTriggers(connection)
            }

            // Compares the expected table layout with the one found in the database.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsExpandedDraw: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // draw_id is expected as INTEGER, NOT NULL, first column of the primary key, with
                // no default value.
                _columnsExpandedDraw["draw_id"] = TableInfo.Column("draw_id", "INTEGER", true, 1, null, 1)
                val _foreignKeysExpandedDraw: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesExpandedDraw: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoExpandedDraw: TableInfo = TableInfo("expanded_draw", _columnsExpandedDraw,
                                             _foreignKeysExpandedDraw, _indicesExpandedDraw)
                val _existingExpandedDraw: TableInfo = TableInfo.read(connection, "expanded_draw")
                // The comparison covers columns, foreign keys and indices. For example, a draw_id
                // column without NOT NULL, or an extra column, fails validation, and the message
                // lists the expected and found layouts.
                if (!_infoExpandedDraw.equals(_existingExpandedDraw)) {
                    return RoomOpenDelegate.ValidationResult(false,
                               "expanded_draw(cz.garrimex.loterie.wincheck.db.ExpandedDrawEntity).\n"
                               + " Expected:\n" + _infoExpandedDraw + "\n" + " Found:\n"
                               + _existingExpandedDraw)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        // Both maps stay empty because the database has no FTS shadow tables and no views; only
        // expanded_draw is tracked.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "expanded_draw")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // The DAO is registered with an empty converter list, so no converter instances have to be
        // supplied when the database is built.
        _typeConvertersMap[ExpandedDrawDao::class] = ExpandedDrawDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs:
                                      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Every call returns the same lazily built DAO instance.
     */
    override fun expandedDrawDao(): ExpandedDrawDao = expandedDrawDaoLazy.value
}
