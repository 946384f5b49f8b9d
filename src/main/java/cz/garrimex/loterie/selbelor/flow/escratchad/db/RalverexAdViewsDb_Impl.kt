/*
 * Supplies the concrete Room database behind RalverexAdViewsDb, holding the single
 * ralverexAdViewsEntity table with id, views, date and todayViews columns. Its open delegate
 * creates that table for a new file, checks the live table against the expected columns, and
 * starts invalidation tracking on open. The accessor builds one RalverexAdViewsDao over this
 * database on first use. The table definitions in createAllTables and onValidateSchema must stay
 * in step, since any mismatch makes validation report failure.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad.db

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

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ABSTRACT_PROPERTY_WITH_GETTER")
internal class RalverexAdViewsDb_Impl : RalverexAdViewsDb() {
  /**
   * Constructed directly with this database on the first ralverexAdViewsDao call; every later call
   * reuses it.
   */
  private val dao: Lazy<RalverexAdViewsDao> = lazy {
    RalverexAdViewsDao(this@RalverexAdViewsDb_Impl)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Schema version 2; when opening, Room compares the identity hash stored in the file with the
   * first hash here.
   */
  override fun createOpenDelegate(): RoomOpenDelegate = object :
      RoomOpenDelegate(2, "e1c638f87a87e8038cccbc603ce4c2ce",
      "e9188153e2e678ac4579f9bbd4f18a14") {
    override fun createAllTables(connection: SQLiteConnection) {
      // Keyed by id, with date as TEXT and both view counts as INTEGER, all NOT NULL; the
      // validation below expects exactly these types.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `ralverexAdViewsEntity` (`id` TEXT NOT NULL, `views` INTEGER NOT NULL, `date` TEXT NOT NULL, `todayViews` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e1c638f87a87e8038cccbc603ce4c2ce')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
      // Drops only the views table and leaves room_master_table in place.
      connection.execSQL("DROP TABLE IF EXISTS `ralverexAdViewsEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
      // Starts change tracking so observers of ralverexAdViewsEntity see writes.
      internalInitInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Compares the expected and live TableInfo for the four columns and, on a mismatch, returns
    // false with both layouts in the message instead of throwing.
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      val _columnsRalverexAdViewsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // id holds primary key position 1, while views, date and todayViews carry 0 and stay outside
      // the key.
      _columnsRalverexAdViewsEntity.put("id", TableInfo.Column(
          name = "id",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 1,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdViewsEntity.put("views", TableInfo.Column(
          name = "views",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdViewsEntity.put("date", TableInfo.Column(
          name = "date",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdViewsEntity.put("todayViews", TableInfo.Column(
          name = "todayViews",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      // No foreign keys or indices are expected, so the live table must have none.
      val _foreignKeysRalverexAdViewsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesRalverexAdViewsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoRalverexAdViewsEntity: TableInfo = TableInfo("ralverexAdViewsEntity",
          _columnsRalverexAdViewsEntity, _foreignKeysRalverexAdViewsEntity,
          _indicesRalverexAdViewsEntity)
      val _existingRalverexAdViewsEntity: TableInfo = read(connection, "ralverexAdViewsEntity")
      if (!_infoRalverexAdViewsEntity.equals(_existingRalverexAdViewsEntity)) {
        return RoomOpenDelegate.ValidationResult(false, """
            |ralverexAdViewsEntity(cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdViewsEntity).
            | Expected:
            |""".trimMargin() + _infoRalverexAdViewsEntity + """
            |
            | Found:
            |""".trimMargin() + _existingRalverexAdViewsEntity)
      }
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Tracks only this one table, with no shadow tables or views.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "ralverexAdViewsEntity")
  }

  public override fun clearAllTables() {
    // Deletes all rows from the views table.
    super.performClear(false, "ralverexAdViewsEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter list comes from RalverexAdViewsDao's own getRequiredConverters, since that
    // class is the DAO built in the lazy field.
    _typeConvertersMap.put(RalverexAdViewsDao::class, RalverexAdViewsDao.getRequiredConverters(), )
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun ralverexAdViewsDao(): RalverexAdViewsDao = dao.value
}
