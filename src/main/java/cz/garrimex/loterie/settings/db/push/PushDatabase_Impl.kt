/*
 * Implements PushDatabase for Room. It supplies the open delegate that creates, drops and
 * validates the push_config table, and the invalidation tracker that notifies observers when that
 * table changes. It also supplies the migration, converter and spec lists that Room requests while
 * building the database. The DAO is created lazily on the first pushConfigDao call and reused
 * after that. Schema validation compares the expected table layout with what SQLite reports, and a
 * mismatch returns a failure listing both layouts.
 */
package cz.garrimex.loterie.settings.db.push

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.events.PushConfigMigration
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName", "unused")
internal class PushDatabase_Impl : PushDatabase() {
  /**
   * The lambda runs only on first access, and every later call returns the same PushConfigDaoImpl.
   */
  private val _pushConfigDao: Lazy<PushConfigDao> = lazy {
    PushConfigDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 2 matches the version declared on PushDatabase, and the first hash string is the
    // same one that createAllTables stores in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "6a861953b243174cafa2eafa2100ea60", "512bfcb82b1cc3a7efb538d7264baa86") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // lotteryTag is the TEXT primary key, so each tag has at most one row. The three flags and
        // hour are stored as non-null INTEGER columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `push_config` (`lotteryTag` TEXT NOT NULL, `isResultEnabled` INTEGER NOT NULL, `isRemindEnabled` INTEGER NOT NULL, `isExtraEnabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, PRIMARY KEY(`lotteryTag`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash so that a later open can check that the on-disk schema matches
        // this code.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a861953b243174cafa2eafa2100ea60')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only push_config and leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `push_config`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
        // Intentionally empty
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on every open, so Flow queries such as observeAll are told when
        // push_config changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Intentionally empty
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers after a migration, although this schema
        // declares no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPushConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary-key position and default value. Position
        // 1 marks lotteryTag as the sole key, and 0 marks the other columns as non-key.
        _columnsPushConfig.put("lotteryTag", TableInfo.Column("lotteryTag", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushConfig.put("isResultEnabled", TableInfo.Column("isResultEnabled", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushConfig.put("isRemindEnabled", TableInfo.Column("isRemindEnabled", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushConfig.put("isExtraEnabled", TableInfo.Column("isExtraEnabled", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushConfig.put("hour", TableInfo.Column("hour", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPushConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPushConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPushConfig: TableInfo = TableInfo("push_config", _columnsPushConfig,
            _foreignKeysPushConfig, _indicesPushConfig)
        // Reads the live layout from SQLite. Equality covers columns, foreign keys and indices,
        // and the expected sets for foreign keys and indices are both empty.
        val _existingPushConfig: TableInfo = TableInfo.read(connection, "push_config")
        if (!_infoPushConfig.equals(_existingPushConfig)) {
          // The message reads "push_config(...PushConfigEntity). Expected:" followed by the
          // expected layout, then "Found:" followed by the actual one.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |push_config(cz.garrimex.loterie.settings.model.PushConfigEntity).
              | Expected:
              |""".trimMargin() + _infoPushConfig + """
              |
              | Found:
              |""".trimMargin() + _existingPushConfig)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only push_config is tracked, with no shadow tables or views mapped to it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_config")
  }

  public override fun clearAllTables() {
    // false tells the clear that there are no foreign keys to handle, which matches the empty
    // foreign-key set used in validation.
    super.performClear(false, "push_config")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Asks the DAO implementation which type converters its queries need.
    _typeConvertersMap.put(PushConfigDao::class, PushConfigDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Returns an empty set because no AutoMigrationSpec classes are required.
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Ignores the specs map it receives and returns a list holding one new PushConfigMigration.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(PushConfigMigration())
    return _autoMigrations
  }

  /**
   * Reading the lazy value builds the DAO on the first call and returns that same instance on
   * every call after it.
   */
  public override fun pushConfigDao(): PushConfigDao = _pushConfigDao.value
}
