/*
 * Implements the Room database for the single consents table. The open delegate creates, drops and
 * checks the schema. Creating the tables writes the delegate's first hash into room_master_table,
 * and onOpen starts change tracking for consents. Schema checking builds the expected table
 * description and compares it with the one read from the open connection, failing with both
 * descriptions on any difference. The remaining overrides register only the consents table for
 * tracking and clearing, list no auto-migrations, and hand out one DAO instance on demand.
 */
package cz.garrimex.bravovel.db

import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

@Suppress("CanBeVal", "LocalVariableName", "FunctionName", "RemoveRedundantQualifierName", "SpellCheckingInspection", "UNCHECKED_CAST", "DEPRECATION")
public class BravoVelDatabase_Impl : BravoVelDatabase() {
  /**
   * Nothing is built until consentDao() is first called; after that the same ConsentDaoImpl is
   * returned every time.
   */
  private val `daoLazy`: Lazy<ConsentDao> = lazy {
    ConsentDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1; the first hash string is the same value stored in room_master_table when
    // the tables are created.
    val _openDelegate = object : RoomOpenDelegate(1, "73f695501e37b89005775f331d3ae57d", "019a2220f8d234b796f27c234dd564e9") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // purpose is the primary key, so there is at most one row per purpose; statusChangedAt is
        // the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `consents` (`purpose` TEXT NOT NULL, `status` TEXT NOT NULL, `statusChangedAt` TEXT, PRIMARY KEY(`purpose`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73f695501e37b89005775f331d3ae57d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `consents`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on this connection so that writes to consents can be
        // reported to observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsConsents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, not-null flag, primary-key position, default value and
        // where the column was defined. purpose is the first and only key column; position 0 on
        // the other columns means they are not part of the key.
        _columnsConsents.put("purpose", TableInfo.Column("purpose", "TEXT", true, 1, null, 1))
        _columnsConsents.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsConsents.put("statusChangedAt", TableInfo.Column("statusChangedAt", "TEXT", false, 0, null, 1))
        val _foreignKeysConsents: MutableSet<Nothing> = mutableSetOf()
        val _indicesConsents: MutableSet<Nothing> = mutableSetOf()
        val _infoConsents: TableInfo = TableInfo("consents", _columnsConsents, _foreignKeysConsents, _indicesConsents)
        val _existingConsents: TableInfo = TableInfo.read(connection, "consents")
        // Any mismatch, such as statusChangedAt becoming NOT NULL, makes the open fail, and the
        // message shows the expected and found tables.
        if (!_infoConsents.equals(_existingConsents)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |consents(cz.garrimex.bravovel.model.entity.ConsentEntity).
              | Expected:
              |""".trimMargin() + _infoConsents + """
              |
              | Found:
              |""".trimMargin() + _existingConsents)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // The maps are empty because there are no shadow tables or views; consents is the only table
    // that is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "consents")
  }

  public override fun clearAllTables() {
    // Removes all rows from consents but leaves the table in place.
    super.performClear(false, "consents")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Type converters needed by ConsentDaoImpl are listed under the ConsentDao key.
    _typeConvertersMap.put(ConsentDao::class, ConsentDaoImpl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun consentDao(): ConsentDao = daoLazy.value
}
