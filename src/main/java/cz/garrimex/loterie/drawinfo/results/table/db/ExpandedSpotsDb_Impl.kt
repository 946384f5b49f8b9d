/*
 * Room database behind ExpandedSpotsDb, holding the single expanded_spot table. The open delegate
 * creates that table and the room_master_table identity row. On open it checks the live schema
 * against the expected TableInfo and starts the invalidation tracker, which is what lets the DAO's
 * events Flow rerun after writes. The DAO is built lazily, once per database instance, and every
 * expandedSpotDao call returns that same instance. No type converters, auto-migrations or
 * migration specs are declared, so each of those collections comes back empty.
 */
package cz.garrimex.loterie.drawinfo.results.table.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.stream.StreamSource
import kotlin.reflect.KClass

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class ExpandedSpotsDb_Impl : ExpandedSpotsDb() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still share one
   * ExpandedSpotDaoImpl.
   */
  private val daoLazy: Lazy<ExpandedSpotDaoImpl> = lazy {
    impl()
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "139ea79e784e44f117ba89e0b8e0fbdb", "91ec89d03f1f59b60d960153978875a3") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // spot is a NOT NULL primary key, which is what lets the DAO's INSERT OR REPLACE keep a
        // single row per spot.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `expanded_spot` (`spot` INTEGER NOT NULL, PRIMARY KEY(`spot`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash stored here is the same string given first to RoomOpenDelegate above,
        // and the row always uses id 42.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '139ea79e784e44f117ba89e0b8e0fbdb')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only expanded_spot is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `expanded_spot`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on the opened connection; the DAO's events Flow depends on
        // it to learn of changes and refresh.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsExpandedSpot: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Expected column: spot, type INTEGER, not null, first primary key column, no default
        // value; no foreign keys or indices are expected.
        _columnsExpandedSpot.put("spot", TableInfo.Column("spot", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExpandedSpot: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExpandedSpot: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExpandedSpot: TableInfo = TableInfo("expanded_spot", _columnsExpandedSpot,
            _foreignKeysExpandedSpot, _indicesExpandedSpot)
        val _existingExpandedSpot: TableInfo = TableInfo.read(connection, "expanded_spot")
        // Any difference, such as a missing table or a nullable spot column, fails validation with
        // a message showing both the expected and the found table info.
        if (!_infoExpandedSpot.equals(_existingExpandedSpot)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |expanded_spot(cz.garrimex.loterie.drawinfo.results.table.db.entity.ExpandedSpotEntity).
              | Expected:
              |""".trimMargin() + _infoExpandedSpot + """
              |
              | Found:
              |""".trimMargin() + _existingExpandedSpot)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _tablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // expanded_spot is the only tracked table; the empty maps mean there are no shadow tables or
    // views to map.
    return InvalidationTracker(this, _tablesMap, _viewTables, "expanded_spot")
  }

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to handle while clearing expanded_spot.
    super.performClear(false, "expanded_spot")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // StreamSource is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(StreamSource::class, ExpandedSpotDaoImpl.emptyList())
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

  /**
   * Returns the single lazily built DAO, so every caller shares the same instance for this
   * database.
   */
  public override fun expandedSpotDao(): StreamSource = daoLazy.value

  private fun impl(): ExpandedSpotDaoImpl = ExpandedSpotDaoImpl(this)
}
