/*
 * Supplies the concrete HeatLevelsDatabase through an open delegate. The delegate creates the
 * heat_number_settings table plus Room's master table. It checks the live table against the
 * expected column definition and drops the table on request. The DAO is created lazily on first
 * request and reused afterwards. Change tracking covers heat_number_settings only, and no
 * migrations or auto-migration specs are registered.
 */
package cz.garrimex.loterie.ticketui.board.statistics.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.heatmap.HeatLevelSettingsDao
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class HeatLevelsDatabase_Impl : HeatLevelsDatabase() {
  /**
   * The lazy value builds the DAO once, on the first heatLevelSettingsDao() call, and shares it
   * after that.
   */
  private val heatLevelSettingsDao: Lazy<HeatLevelSettingsDao> = lazy { HeatLevelSettingsDao_Impl(this) }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // This is schema version 1. The first hash is the same string createAllTables writes into
    // room_master_table, so Room can compare the stored value with this schema when it opens the
    // database.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "b8a278c7894835980cd2b4dd2be7b27f", "983ffa8f766e885c8067e55f2fb19f1b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key on lotteryTag is what lets the DAO's INSERT OR REPLACE overwrite an
        // existing tag's row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `heat_number_settings` (`lotteryTag` TEXT NOT NULL, `hotEnabled` INTEGER NOT NULL, `coldEnabled` INTEGER NOT NULL, PRIMARY KEY(`lotteryTag`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single identity row even if this statement runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8a278c7894835980cd2b4dd2be7b27f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `heat_number_settings`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on the newly opened connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        // Removes full-text sync triggers after a migration; this schema defines no FTS tables of
        // its own.
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected TableInfo from the entity definition and compares it with what SQLite
      // reports for the live table. On a mismatch, validation fails with both descriptions in the
      // message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsHeatNumberSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the column's position in the primary key: 1 for lotteryTag, and 0
        // for the two flag columns, which are not part of it.
        _columnsHeatNumberSettings.put("lotteryTag", TableInfo.Column("lotteryTag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHeatNumberSettings.put("hotEnabled", TableInfo.Column("hotEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHeatNumberSettings.put("coldEnabled", TableInfo.Column("coldEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHeatNumberSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHeatNumberSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHeatNumberSettings: TableInfo = TableInfo("heat_number_settings", _columnsHeatNumberSettings, _foreignKeysHeatNumberSettings, _indicesHeatNumberSettings)
        val _existingHeatNumberSettings: TableInfo = read(connection, "heat_number_settings")
        if (!_infoHeatNumberSettings.equals(_existingHeatNumberSettings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |heat_number_settings(cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelSettings).
              | Expected:
              |""".trimMargin() + _infoHeatNumberSettings + """
              |
              | Found:
              |""".trimMargin() + _existingHeatNumberSettings)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The empty maps mean there are no FTS shadow tables and no views, so only
    // heat_number_settings is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "heat_number_settings")
  }

  public override fun clearAllTables() {
    // Passing false tells Room the schema has no foreign keys, matching the empty foreign key set
    // used in validation.
    super.performClear(false, "heat_number_settings")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(HeatLevelSettingsDao::class, HeatLevelSettingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Version 1 has no automatic migrations, so this set and the migration list below stay empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun heatLevelSettingsDao(): HeatLevelSettingsDao = heatLevelSettingsDao.value
}
