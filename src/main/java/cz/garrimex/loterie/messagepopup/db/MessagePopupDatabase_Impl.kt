/*
 * Implements the message popup database for Room. An open delegate creates the message_popup table
 * and the identity row, and checks the on-disk schema against the expected column set. It also
 * starts invalidation tracking whenever a connection opens. The DAO is built lazily once per
 * database instance. No auto-migrations or extra converter classes are declared.
 */
package cz.garrimex.loterie.messagepopup.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MessagePopupDatabase_Impl : MessagePopupDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so every getMessagePopupDao call on this instance
   * returns the same DAO, created on first use.
   */
  private val _messagePopupDao: Lazy<MessagePopupDao> = lazy {
    MessagePopupDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation. The first hash must equal the one written into
    // room_master_table below, or Room will not accept an existing file as this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "bdc83954d45dfb75c20906856304cd84", "a4bde4858d0fdf978c847c39312b6283") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column nullability must match onValidateSchema: only onboardedBefore, text and deeplink
        // may be NULL, and id is the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_popup` (`id` TEXT NOT NULL, `images` TEXT NOT NULL, `frequency` INTEGER NOT NULL, `onboardedBefore` TEXT, `displayCount` INTEGER NOT NULL, `text` TEXT, `deeplink` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 with INSERT OR REPLACE keeps a single identity row even if creation
        // runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bdc83954d45dfb75c20906856304cd84')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `message_popup`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this step, table changes would not reach observers of this database's queries.
        this@MessagePopupDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration so leftover FTS sync triggers cannot interfere with the
        // migration statements.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMessagePopup: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Arguments are name, SQL type, not-null flag, primary key position (1 means first key
        // column, 0 not a key), default value and creation source.
        _columnsMessagePopup.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMessagePopup.put("images", TableInfo.Column("images", "TEXT", true, 0, null, 1))
        _columnsMessagePopup.put("frequency", TableInfo.Column("frequency", "INTEGER", true, 0, null, 1))
        _columnsMessagePopup.put("onboardedBefore", TableInfo.Column("onboardedBefore", "TEXT", false, 0, null, 1))
        _columnsMessagePopup.put("displayCount", TableInfo.Column("displayCount", "INTEGER", true, 0, null, 1))
        _columnsMessagePopup.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
        _columnsMessagePopup.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, 1))
        val _foreignKeysMessagePopup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessagePopup: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMessagePopup: TableInfo = TableInfo("message_popup", _columnsMessagePopup, _foreignKeysMessagePopup, _indicesMessagePopup)
        // Reads the table as it really exists on disk so it can be compared with the expected
        // definition.
        val _existingMessagePopup: TableInfo = TableInfo.read(connection, "message_popup")
        // Any difference fails the check. For example, a NOT NULL text column on disk differs from
        // the expected nullable one. The message then lists both definitions, Expected first and
        // Found second.
        if (!_infoMessagePopup.equals(_existingMessagePopup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |message_popup(cz.garrimex.loterie.messagepopup.db.MessagePopupEntity).
              | Expected:
              |""".trimMargin() + _infoMessagePopup + """
              |
              | Found:
              |""".trimMargin() + _existingMessagePopup)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The shadow and view maps are empty because no FTS tables or views exist here. Only
    // message_popup is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_popup")
  }

  public override fun clearAllTables() {
    // False means no foreign keys need handling while the rows are cleared.
    super.performClear(false, "message_popup")
  }

  public override fun getMessagePopupDao(): MessagePopupDao = _messagePopupDao.value

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the converter classes the DAO needs, so Room can check that they were supplied at
    // build time.
    _typeConvertersMap.put(MessagePopupDao::class, MessagePopupDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Stays empty because no auto-migration specs are declared.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns no migrations. Schema changes beyond version 1 would fail validation until
    // migrations are supplied.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
