/*
 * Supplies the concrete Room database behind RalverexAdDb: it hands out one lazily built
 * RalverexAdDao_Impl, and through its open delegate it creates, drops and checks the single
 * ralverexAdEntity table. When Room opens the database, createAllTables runs for a new file,
 * onValidateSchema compares the live table with the expected columns, and onOpen starts the
 * invalidation tracker from createInvalidationTracker, which watches only that table. The column
 * definitions in createAllTables, onValidateSchema and the DAO's queries describe the same table
 * and must change together.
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
internal class RalverexAdDb_Impl : RalverexAdDb() {
  /**
   * The DAO is built on the first ralverexAdDao call and the same instance is returned afterwards;
   * it receives this database, whose connections every DAO query uses.
   */
  private val dao: Lazy<RalverexAdDao> = lazy {
    RalverexAdDao_Impl(this@RalverexAdDb_Impl)
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Schema version 1 plus two identity hashes; when opening, Room compares the hash stored in the
   * file with the first one to tell whether the on-disk schema matches.
   */
  override fun createOpenDelegate(): RoomOpenDelegate = object :
      RoomOpenDelegate(1, "4ee96f6c0c2d8c6818bb45f11d9b14d4",
      "2742604516b3038ed809a2aa573dbf20") {
    override fun createAllTables(connection: SQLiteConnection) {
      // Every column is NOT NULL and id is the sole primary key; these types, with lottery_tag and
      // minBet as TEXT, must agree with onValidateSchema or the open fails validation.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `ralverexAdEntity` (`id` TEXT NOT NULL, `lottery_tag` TEXT NOT NULL, `backgroundUrl` TEXT NOT NULL, `cta` TEXT NOT NULL, `deeplink` TEXT NOT NULL, `message` TEXT NOT NULL, `minBet` TEXT NOT NULL, `title` TEXT NOT NULL, `viewLimit` INTEGER NOT NULL, `dayViewLimit` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // Stores the same identity hash that is passed to RoomOpenDelegate above, so a later open
      // has something to compare against.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ee96f6c0c2d8c6818bb45f11d9b14d4')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
      // Drops only the entity table and leaves room_master_table in place.
      connection.execSQL("DROP TABLE IF EXISTS `ralverexAdEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
      // Starts change tracking on this connection so observers of ralverexAdEntity learn of
      // writes.
      internalInitInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
      // Removes FTS sync triggers before a migration; this schema declares no FTS table.
      dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Builds the expected TableInfo, reads the live one with read and compares the two with
    // equals; any difference in a column's name, type, nullability or key position, or any foreign
    // key or index, gives a false result whose message prints both layouts, and Room treats that
    // as a failed open.
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      val _columnsRalverexAdEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // primaryKeyPosition 1 marks id as the first and only key column, while the 0 on every other
      // column keeps it out of the key.
      _columnsRalverexAdEntity.put("id", TableInfo.Column(
          name = "id",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 1,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("lottery_tag", TableInfo.Column(
          name = "lottery_tag",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("backgroundUrl", TableInfo.Column(
          name = "backgroundUrl",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("cta", TableInfo.Column(
          name = "cta",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("deeplink", TableInfo.Column(
          name = "deeplink",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("message", TableInfo.Column(
          name = "message",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("minBet", TableInfo.Column(
          name = "minBet",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("title", TableInfo.Column(
          name = "title",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("viewLimit", TableInfo.Column(
          name = "viewLimit",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      _columnsRalverexAdEntity.put("dayViewLimit", TableInfo.Column(
          name = "dayViewLimit",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
      ))
      // Both sets stay empty, so the live table must carry no foreign keys or indices to pass the
      // check.
      val _foreignKeysRalverexAdEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesRalverexAdEntity: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoRalverexAdEntity: TableInfo = TableInfo("ralverexAdEntity", _columnsRalverexAdEntity,
          _foreignKeysRalverexAdEntity, _indicesRalverexAdEntity)
      val _existingRalverexAdEntity: TableInfo = read(connection, "ralverexAdEntity")
      if (!_infoRalverexAdEntity.equals(_existingRalverexAdEntity)) {
        return RoomOpenDelegate.ValidationResult(false, """
            |ralverexAdEntity(cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdEntity).
            | Expected:
            |""".trimMargin() + _infoRalverexAdEntity + """
            |
            | Found:
            |""".trimMargin() + _existingRalverexAdEntity)
      }
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  /**
   * Only ralverexAdEntity is tracked, with no shadow tables or views to map.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "ralverexAdEntity")
  }

  public override fun clearAllTables() {
    // Deletes all rows of the one table named.
    super.performClear(false, "ralverexAdEntity")
  }

  /**
   * Maps the DAO class to the converters it needs, here the empty list from RalverexAdDao_Impl, so
   * no converter instances have to be registered when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RalverexAdDao::class, RalverexAdDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the lazily built DAO, the same instance on each call.
   */
  public override fun ralverexAdDao(): RalverexAdDao = dao.value
}
