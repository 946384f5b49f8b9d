/*
 * Supplies the concrete HeatLevelsInMemoryDatabase through an open delegate. The delegate creates
 * the heat_number table, whose composite primary key spans number, lotteryTag and heatLevel. It
 * checks the live table against that definition and drops the table on request. The number DAO is
 * built lazily from HeatNumberDaoImpl and reused. Change tracking covers heat_number only, and no
 * migrations are registered.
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
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class HeatLevelsInMemoryDatabase_Impl : HeatLevelsInMemoryDatabase() {
  /**
   * Built on the first numberItemDao() call and reused afterwards.
   */
  private val numberItemDao: Lazy<NumberItemDao> = lazy { HeatNumberDaoImpl(this) }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // This is schema version 1. The first hash matches the string that createAllTables stores in
    // room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "c1d43439e62c92a712f73ebd1045bba5", "a6166e5b930b5e67c422fb56c6cba27c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is part of the primary key, so a row is a unique triple of number, tag and
        // heat level. For example, number 7 can appear once per heat level under the same tag, and
        // inserting an identical triple under REPLACE just rewrites it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `heat_number` (`number` INTEGER NOT NULL, `lotteryTag` TEXT NOT NULL, `heatLevel` TEXT NOT NULL, PRIMARY KEY(`number`, `lotteryTag`, `heatLevel`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single identity row even if this statement runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1d43439e62c92a712f73ebd1045bba5')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `heat_number`")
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
        dropFtsSyncTriggers(connection)
      }

      // Rebuilds the expected heat_number definition and compares it with the live table. On a
      // mismatch, validation fails with both descriptions in the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsHeatNumber: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The primary-key positions 1, 2 and 3 give the order of the composite key: number, then
        // lotteryTag, then heatLevel.
        _columnsHeatNumber.put("number", TableInfo.Column("number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHeatNumber.put("lotteryTag", TableInfo.Column("lotteryTag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHeatNumber.put("heatLevel", TableInfo.Column("heatLevel", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHeatNumber: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHeatNumber: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHeatNumber: TableInfo = TableInfo("heat_number", _columnsHeatNumber, _foreignKeysHeatNumber, _indicesHeatNumber)
        val _existingHeatNumber: TableInfo = read(connection, "heat_number")
        if (!_infoHeatNumber.equals(_existingHeatNumber)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |heat_number(cz.garrimex.loterie.ticketui.board.statistics.db.NumberItem).
              | Expected:
              |""".trimMargin() + _infoHeatNumber + """
              |
              | Found:
              |""".trimMargin() + _existingHeatNumber)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The empty maps mean there are no FTS shadow tables and no views, so only heat_number is
    // tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "heat_number")
  }

  public override fun clearAllTables() {
    // Passing false tells Room the schema has no foreign keys, matching the empty foreign key set
    // used in validation.
    super.performClear(false, "heat_number")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(NumberItemDao::class, HeatNumberDaoImpl.emptyList())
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

  public override fun numberItemDao(): NumberItemDao = numberItemDao.value
}
