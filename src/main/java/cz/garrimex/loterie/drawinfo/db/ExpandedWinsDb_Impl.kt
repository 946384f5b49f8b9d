/*
 * Room implementation of the expanded_win database at schema version 1. The open delegate creates,
 * drops and validates the single table, and onOpen starts the invalidation tracker that observe
 * flows depend on. The DAO is built lazily with this database and is shared by all callers.
 */
package cz.garrimex.loterie.drawinfo.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.selvovik.data.ExpandedSelvoVikDao
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION", "ktlint")
class ExpandedWinsDb_Impl : ExpandedWinsDb() {
  /**
   * Built on the first expandedWinDao call; every later call gets the same instance.
   */
  private val _expandedWinDao: Lazy<ExpandedWinDao_Impl> = lazy {
    ExpandedWinDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the same identity hash that createAllTables writes into room_master_table,
    // so Room can compare the stored schema with this one.
    val _openDelegate = object : RoomOpenDelegate(1, "6b51155f7fc2e471c5ad8995a20c91b9", "0ea7b4444c7dee6ca75241d89b00f71e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // draw_id is a non-null integer primary key, so each draw id appears at most once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expanded_win` (`draw_id` INTEGER NOT NULL, PRIMARY KEY(`draw_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b51155f7fc2e471c5ad8995a20c91b9')")
      }

      // Only expanded_win is dropped; room_master_table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `expanded_win`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this, changes to expanded_win would not reach the Flow returned by observe.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Removes full-text-search sync triggers before a migration runs.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // The expected layout is one non-null INTEGER primary-key column with no foreign keys or
      // indices. It is compared with the table as read from the database. On a mismatch the result
      // is false and the message shows both layouts, which makes Room reject the schema.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsExpandedWin: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExpandedWin.put("draw_id", TableInfo.Column(
            name = "draw_id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysExpandedWin: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpandedWin: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpandedWin: TableInfo = TableInfo("expanded_win", _columnsExpandedWin,
            _foreignKeysExpandedWin, _indicesExpandedWin)
        val _existingExpandedWin: TableInfo = TableInfo.read(connection,
            "expanded_win")
        if (!_infoExpandedWin.equals(_existingExpandedWin)) {
          return RoomOpenDelegate.ValidationResult(false, """
          |expanded_win(cz.garrimex.loterie.drawinfo.db.ExpandedSelvoVikEntity).
          | Expected:
          |""".trimMargin() + _infoExpandedWin + """

          | Found:
          |""".trimMargin() + _existingExpandedWin)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so expanded_win is the only tracked table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "expanded_win")
  }

  public override fun clearAllTables() {
    // The false argument marks that no foreign keys need handling while the rows of expanded_win
    // are cleared.
    super.performClear(false, "expanded_win")
  }

  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO is mapped to its converter list, which is empty.
    _typeConvertersMap.put(ExpandedSelvoVikDao::class, ExpandedWinDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses():
      Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs or auto-migrations are declared for this schema.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Goes through the lazy holder, so the DAO is created once and reused.
   */
  public override fun expandedWinDao(): ExpandedSelvoVikDao = _expandedWinDao.value
}
