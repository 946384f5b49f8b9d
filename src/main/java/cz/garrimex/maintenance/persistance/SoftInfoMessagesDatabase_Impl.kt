/*
 * Supplies the concrete Room database: it creates and checks the soft_info_message table, tracks
 * changes to it, and hands out a single lazily built DAO. On open, Room calls the delegate's
 * hooks: it creates tables for a new file, validates the existing table's shape, then starts
 * invalidation tracking. No type converters, auto migrations or migration specs are declared, so
 * schema version 1 is the only shape it accepts.
 */
package cz.garrimex.maintenance.persistance

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import maintenance.message.SoftInfoMessageDao

public class SoftInfoMessagesDatabase_Impl : SoftInfoMessagesDatabase() {
  /**
   * Built on the first getMessageDao call and reused for the database's lifetime, so all callers
   * share one DAO.
   */
  private val messageDao: Lazy<SoftInfoMessageDaoImpl> = lazy {
    SoftInfoMessageDaoImpl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database declaration; the first string is the same identity hash
    // stored in room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "762ab26e02072d60b0cb23baede46461", "bf19bec10fb055edc3fc6ae50ca6aaab") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the only primary key; apiId has no unique constraint or index, so several rows may
        // share one apiId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `soft_info_message` (`apiId` TEXT NOT NULL, `text` TEXT NOT NULL, `frequency` INTEGER NOT NULL, `seen_counter` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '762ab26e02072d60b0cb23baede46461')")
      }

      // Drops only the data table and leaves room_master_table.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `soft_info_message`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up invalidation tracking on the connection once it is open.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the declared table with the one read from the file; any difference in a column's
      // type, NOT NULL flag or primary key position fails validation, and the message lists both
      // shapes.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSoftInfoMessage: MutableMap<String, TableInfo.Column> = mutableMapOf() 
        _columnsSoftInfoMessage.put("apiId", TableInfo.Column("apiId", "TEXT", true, 0, null, 1))
        _columnsSoftInfoMessage.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsSoftInfoMessage.put("frequency", TableInfo.Column("frequency", "INTEGER", true, 0,
            null, 1))
        _columnsSoftInfoMessage.put("seen_counter", TableInfo.Column("seen_counter", "INTEGER", true,
            0, null, 1))
        // Primary key position 1 marks id as the sole key column; other columns use 0.
        _columnsSoftInfoMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysSoftInfoMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoftInfoMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoftInfoMessage: TableInfo = TableInfo("soft_info_message",
            _columnsSoftInfoMessage, _foreignKeysSoftInfoMessage, _indicesSoftInfoMessage)
        val _existingSoftInfoMessage: TableInfo = TableInfo.read(connection, "soft_info_message")
        if (!_infoSoftInfoMessage.equals(_existingSoftInfoMessage)) {
          return ValidationResult(false, """
              |soft_info_message(cz.garrimex.maintenance.persistance.SoftInfoMessageEntity).
              | Expected:
              |""".trimMargin() + _infoSoftInfoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingSoftInfoMessage)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Only soft_info_message is tracked; there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "soft_info_message")
  }

  public override fun clearAllTables() {
    // Deletes the rows of soft_info_message; false states that no foreign keys need handling.
    super.performClear(false, "soft_info_message")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<kotlin.reflect.KClass<out Any>, 
      List<kotlin.reflect.KClass<out Any>>> = mutableMapOf<kotlin.reflect.KClass<out Any>,
      List<kotlin.reflect.KClass<out Any>>>().also {
      it[SoftInfoMessageDao::class] = SoftInfoMessageDaoImpl.getRequiredConverters()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<kotlin.reflect.KClass<out
      AutoMigrationSpec>> = mutableSetOf<kotlin.reflect.KClass<out AutoMigrationSpec>>()

  /**
   * Returns an empty list, since there is only one schema version.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<kotlin.reflect.KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val migrations = mutableListOf<Migration>()
    return migrations
  }

  public override fun getMessageDao(): SoftInfoMessageDao = messageDao.value
}
