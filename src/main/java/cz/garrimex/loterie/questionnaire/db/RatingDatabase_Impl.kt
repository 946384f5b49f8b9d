/*
 * Builds the rating database for Room. It creates one rating table keyed on the pair of id and
 * playerId, and on open it checks that the stored table still has that shape. It supplies the DAO
 * lazily. Room drives the open delegate through its create, migrate, open and validation hooks,
 * and the invalidation tracker and clearAllTables both cover only the rating table. No type
 * converters, auto-migrations or migration specs are registered.
 */
package cz.garrimex.loterie.questionnaire.db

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
import rating2.RatingDao

@Suppress( "NAME_SHADOWING", "LocalVariableName", "RedundantVisibilityModifier",
        "ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "PrivatePropertyName",
        "LocalVariableName", "NAME_SHADOWING")
class RatingDatabase_Impl : RatingDatabase() {
  /**
   * Lazy, so the DAO is created on the first ratingDao call and then reused for the lifetime of
   * this database object.
   */
  private val _ratingDao: Lazy<RatingDao> = lazy {
    RatingDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1; the first hash string is the same one written into room_master_table in
    // createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "f79c51c98345d1bed1bde66041fdd2d8", "a424176f3ed19552b55e61a5276eeb7e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key makes each id and playerId pair unique, which the DAO's INSERT
        // OR REPLACE relies on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rating` (`id` TEXT NOT NULL, `playerId` TEXT NOT NULL, PRIMARY KEY(`id`, `playerId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the delegate's identity hash, overwriting any earlier value in that row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f79c51c98345d1bed1bde66041fdd2d8')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only rating is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `rating`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before any migration step runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on each newly opened connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected rating layout with the table found in the file. For example, a
      // rating table without playerId, or with playerId nullable, gives a failed result carrying
      // both descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRating: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Positions 1 and 2 record the column order inside the composite key and match PRIMARY
        // KEY(id, playerId).
        _columnsRating.put("id", TableInfo.Column(
            name = "id",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRating.put("playerId", TableInfo.Column(
            name = "playerId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 2,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // The expected table declares no foreign keys and no indices.
        val _foreignKeysRating: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRating: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRating: TableInfo = TableInfo("rating", _columnsRating, _foreignKeysRating,
            _indicesRating)
        val _existingRating: TableInfo = read(connection, "rating")
        if (!_infoRating.equals(_existingRating)) {
          // The message names the entity class and prints the expected and found layouts one after
          // the other.
          return RoomOpenDelegate.ValidationResult(false, """
              |rating(cz.garrimex.loterie.questionnaire.db.RatingEntity).
              | Expected:
              |""".trimMargin() + _infoRating + """
              |
              | Found:
              |""".trimMargin() + _existingRating)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so both maps stay empty and only rating is tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "rating")
  }

  public override fun clearAllTables() {
    // The false flag matches the absence of foreign keys in rating.
    super.performClear(false, "rating")
  }

  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // RatingDao is the only DAO listed, and its converter list is empty.
    _typeConvertersMap.put(RatingDao::class, RatingDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // With no auto-migrations defined, the given specs map goes unused.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created RatingDao_Impl.
   */
  public override fun ratingDao(): RatingDao = _ratingDao.value
}
