/*
 * Implements UserDatabase on Room for the user, userinfo and bonus_banner tables, and hands out
 * one DAO per accessor. When Room opens the file it uses the delegate from createOpenDelegate. Its
 * createAllTables builds the schema on a new file, onValidateSchema compares each live table
 * against the expected columns, and onOpen starts invalidation tracking. The invalidation tracker
 * watches those three tables, which is what makes DAO flows such as
 * BonusBannerDaoImpl.getStatusFlow re-emit after writes. The create, drop, clear, tracker and
 * validation code each name the same three tables, and must continue to.
 */
package cz.garrimex.loterie.userdb.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.user.data.BetRepository
import app.user.data.TicketRepository
import app.user.data.DrawRepository
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class UserDatabase_Impl : UserDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is constructed once, on first access, with
   * this database, even if threads race on the first call.
   */
  private val _userDao: Lazy<UserDaoImpl> = lazy {
    UserDaoImpl(this)
  }


  private val _userInfoDao: Lazy<UserInfoDaoImpl> = lazy {
    UserInfoDaoImpl(this)
  }


  /**
   * BonusBannerDaoImpl keeps this database and runs all of its statements against it.
   */
  private val _userBonusDao: Lazy<BonusBannerDaoImpl> = lazy {
    BonusBannerDaoImpl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 2. The first hash is the same string that createAllTables writes into
    // room_master_table.
    val _openDelegate = object : RoomOpenDelegate(2, "ee8e9d591093deb208cb89d08afffd8c", "84e53a7f35024e62e6b4d1edb40921e6") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this statement run against a file that already has the table, without
        // error or data loss.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (`firstName` TEXT, `lastName` TEXT, `currencyCode` TEXT, `languageCode` TEXT, `playerId` TEXT NOT NULL, `balance` TEXT NOT NULL, `loggedInTimestamp` INTEGER NOT NULL, `token` TEXT NOT NULL, `lastKeepAliveTimestamp` INTEGER NOT NULL, `isRestricted` INTEGER NOT NULL, `complianceTrackingRequired` INTEGER NOT NULL, `lastLoginDate` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `userinfo` (`playerId` TEXT, `registrationDate` TEXT, `emailVerified` INTEGER, `paymentVerified` INTEGER, `garriRioVerified` INTEGER, `personalDataVerified` INTEGER, `posPersonalDataVerified` INTEGER, `scanPersonalDataVerified` INTEGER, `lastDepositDate` TEXT, `lastLoginDate` TEXT, `cddVerifiedDate` INTEGER, `lastBetDate` TEXT, `id` INTEGER NOT NULL, `sports` TEXT, `lotteries` TEXT, `games` TEXT, `ralverex` TEXT, PRIMARY KEY(`id`))")
        // This column order and these types must match what BonusBannerDaoImpl binds and reads:
        // linkType and source are NOT NULL, and id is the primary key.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `bonus_banner` (`gameId` INTEGER, `linkType` TEXT NOT NULL, `source` TEXT NOT NULL, `targetURL` TEXT, `ActionButtonPositiveText` TEXT, `ActionButtonNegativeText` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps room_master_table at a single row holding the
        // identity hash.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee8e9d591093deb208cb89d08afffd8c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the three entity tables are dropped; room_master_table stays. IF EXISTS keeps each
        // drop from failing when its table is absent.
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `userinfo`")
        connection.execSQL("DROP TABLE IF EXISTS `bonus_banner`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open, so table writes reach the invalidation tracker and the flows built
        // on it.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Removes any full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks user, then userinfo, then bonus_banner, and returns at the first mismatch. A failed
      // result therefore reports only one table, with the expected and found TableInfo in its
      // message.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments: name, declared type, notNull, primary key position (0 means not in the
        // key), default value, and origin.
        _columnsUser.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currencyCode", TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("languageCode", TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("playerId", TableInfo.Column("playerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("balance", TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("loggedInTimestamp", TableInfo.Column("loggedInTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastKeepAliveTimestamp", TableInfo.Column("lastKeepAliveTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isRestricted", TableInfo.Column("isRestricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("complianceTrackingRequired", TableInfo.Column("complianceTrackingRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("lastLoginDate", TableInfo.Column("lastLoginDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id is the sole key column (position 1), matching PRIMARY KEY(`id`) in the CREATE
        // statement.
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        // read loads the table's live structure from the connection. It is then compared with
        // equals against the TableInfo built above.
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return ValidationResult(false, """
              |user(cz.garrimex.loterie.userdb.model.UserEntity).
              | Expected:
              |${_infoUser}
              | Found:
              |${_existingUser}
              """.trimMargin())
        }
        // The userinfo expectations mirror its CREATE statement: every column is nullable except
        // id.
        val _columnsUserinfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserinfo.put("playerId", TableInfo.Column("playerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("registrationDate", TableInfo.Column("registrationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("emailVerified", TableInfo.Column("emailVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("paymentVerified", TableInfo.Column("paymentVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("garriRioVerified", TableInfo.Column("garriRioVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("personalDataVerified", TableInfo.Column("personalDataVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("posPersonalDataVerified", TableInfo.Column("posPersonalDataVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("scanPersonalDataVerified", TableInfo.Column("scanPersonalDataVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lastDepositDate", TableInfo.Column("lastDepositDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lastLoginDate", TableInfo.Column("lastLoginDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("cddVerifiedDate", TableInfo.Column("cddVerifiedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lastBetDate", TableInfo.Column("lastBetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("sports", TableInfo.Column("sports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("lotteries", TableInfo.Column("lotteries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("games", TableInfo.Column("games", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserinfo.put("ralverex", TableInfo.Column("ralverex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserinfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserinfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserinfo: TableInfo = TableInfo("userinfo", _columnsUserinfo, _foreignKeysUserinfo, _indicesUserinfo)
        val _existingUserinfo: TableInfo = read(connection, "userinfo")
        if (!_infoUserinfo.equals(_existingUserinfo)) {
          return ValidationResult(false, """
              |userinfo(cz.garrimex.loterie.userdb.model.UserInfoEntity).
              | Expected:
              |${_infoUserinfo}
              | Found:
              |${_existingUserinfo}
              """.trimMargin())
        }
        // The bonus_banner expectations mirror its CREATE statement, with notNull true only for
        // linkType, source and id.
        val _columnsBonusBanner: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBonusBanner.put("gameId", TableInfo.Column("gameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonusBanner.put("linkType", TableInfo.Column("linkType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonusBanner.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonusBanner.put("targetURL", TableInfo.Column("targetURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonusBanner.put("ActionButtonPositiveText", TableInfo.Column("ActionButtonPositiveText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonusBanner.put("ActionButtonNegativeText", TableInfo.Column("ActionButtonNegativeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBonusBanner.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBonusBanner: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBonusBanner: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBonusBanner: TableInfo = TableInfo("bonus_banner", _columnsBonusBanner, _foreignKeysBonusBanner, _indicesBonusBanner)
        val _existingBonusBanner: TableInfo = read(connection, "bonus_banner")
        if (!_infoBonusBanner.equals(_existingBonusBanner)) {
          return ValidationResult(false, """
              |bonus_banner(cz.garrimex.loterie.userdb.model.UserBonusEntity).
              | Expected:
              |${_infoBonusBanner}
              | Found:
              |${_existingBonusBanner}
              """.trimMargin())
        }
        // Reached only when all three tables matched.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }


  public override fun clearAllTables() {
    // performClear empties the three tables. The false argument says no table has foreign keys,
    // which matches the empty foreign-key sets in the validation.
    super.performClear(false, "user", "userinfo", "bonus_banner")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The shadow-table and view maps are empty because no FTS table or view exists. Flows can
    // observe only the three tables listed here.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "user", "userinfo", "bonus_banner")
  }

  /**
   * Maps each DAO interface to the converter classes it needs supplied. BetRepository gets the
   * empty list from BonusBannerDaoImpl.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(TicketRepository::class, UserDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(DrawRepository::class, UserInfoDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(BetRepository::class, BonusBannerDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

   /**
    * Returns an empty set: no auto-migration specs are declared.
    */
   override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
      val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
      return _autoMigrationSpecsSet
   }

   /**
    * Returns an empty list: this class registers no automatic migrations.
    */
   public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      val _autoMigrations: MutableList<Migration> = mutableListOf()
      return _autoMigrations
   }

  public override fun userDao(): TicketRepository {
    return _userDao.value
  }

  public override fun userInfoDao(): DrawRepository {
    return _userInfoDao.value
  }

  /**
   * Every call returns the same lazily built BonusBannerDaoImpl.
   */
  public override fun bonusBannerDao(): BetRepository {
    return _userBonusDao.value
  }
}
