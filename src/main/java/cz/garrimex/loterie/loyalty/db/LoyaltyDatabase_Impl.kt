/*
 * Describes the loyalty database's schema to Room. On first open it creates the loyalty_card
 * table, keyed by the card number, and Room's master table; on each later open it checks the table
 * against the expected layout. It hands out one lazily built LoyaltyCardDaoImpl and tracks
 * invalidation for loyalty_card only. It declares no type converters and no automatic migrations.
 */
package cz.garrimex.loterie.loyalty.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.LoyaltyCardDao

/** Room's implementation of LoyaltyDatabase: one table, `loyalty_card`, of the card's number. */
public class LoyaltyDatabase_Impl : LoyaltyDatabase() {
  /**
   * Built on the first loyaltyDao call and shared by every later caller.
   */
  private val loyaltyDao: Lazy<LoyaltyCardDaoImpl> = lazy { LoyaltyCardDaoImpl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. Room compares the identity hash given here with the one stored in
    // room_master_table and refuses to open the database if they differ.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "5b1fbf7d8bb6113854aa5c84fac2fc02", "5b1fbf7d8bb6113854aa5c84fac2fc02") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // number is both NOT NULL and the primary key, so any number can appear at most once. The
        // DAO keeps the table to one row by deleting before it inserts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `loyalty_card` (`number` TEXT NOT NULL, PRIMARY KEY(`number`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1fbf7d8bb6113854aa5c84fac2fc02')")
      }

      // Drops only loyalty_card; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `loyalty_card`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts invalidation tracking on this connection, so writes to loyalty_card reach observers
      // of that table.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text search sync triggers before a migration.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Expects a single TEXT NOT NULL column, number, that is first in the primary key, with no
      // foreign keys and no indices. Any difference fails validation, and the message shows both
      // layouts.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columns.put("number", TableInfo.Column("number", "TEXT", true, 1, null, 1))
        val _info = TableInfo("loyalty_card", _columns, mutableSetOf(), mutableSetOf())
        val _existing: TableInfo = TableInfo.read(connection, "loyalty_card")
        if (!_info.equals(_existing)) {
          return ValidationResult(false, "loyalty_card(dao.LoyaltyCardEntity).\n Expected:\n" + _info +
              "\n Found:\n" + _existing)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "loyalty_card")

  /**
   * Clears loyalty_card. The false argument states that the schema has no foreign keys to account
   * for while clearing.
   */
  public override fun clearAllTables() {
    super.performClear(false, "loyalty_card")
  }

  /**
   * Declares that LoyaltyCardDao needs no type converters.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<kotlin.reflect.KClass<out Any>,
      List<kotlin.reflect.KClass<out Any>>> = mutableMapOf<kotlin.reflect.KClass<out Any>,
      List<kotlin.reflect.KClass<out Any>>>().also {
      it[LoyaltyCardDao::class] = emptyList()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<kotlin.reflect.KClass<out
      AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<kotlin.reflect.KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  public override fun loyaltyDao(): LoyaltyCardDao = loyaltyDao.value
}
