/*
 * Room database for one table, amldialogdata, which has 32 NOT NULL columns keyed by an integer
 * id. createOpenHelper gives RoomOpenHelper a delegate that creates, drops and validates that
 * table and stores the schema identity hash; the helper itself comes from the configured factory.
 * getAmlDao builds one DAO lazily and hands the same instance to every caller. clearAllTables
 * deletes every row in a transaction, then checkpoints the log and vacuums. The invalidation
 * tracker watches only this table, so observers hear of changes made through it.
 */
package cz.garrimex.loterie.userdb.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AmlDao;
import dao.AmlDialogDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmlDatabase_Impl extends AmlDatabase {
  // volatile makes the DAO written inside the lock in getAmlDao visible to threads that read it
  // without the lock.
  private volatile AmlDao amlDialogDao;

  @Override
  public AmlDao getAmlDao() {
    // Fast path without locking; the null check is repeated inside the synchronized block because
    // two threads can both see null here, and only the first one through the lock creates the DAO.
    if (amlDialogDao != null) {
      return amlDialogDao;
    } else {
      synchronized(this) {
        if(amlDialogDao == null) {
          amlDialogDao = new AmlDialogDao_Impl(this);
        }
        return amlDialogDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's check, which rejects calls on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the DELETE succeeded; otherwise endTransaction
      // rolls back and the rows stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `amldialogdata`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs first so the checkpoint and VACUUM happen outside this transaction;
      // SQLite refuses VACUUM inside a transaction, which is why inTransaction is checked, for
      // example when the caller already holds an outer transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty because the schema has no FTS tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "amldialogdata");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version that RoomOpenHelper compares with the stored
    // database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, and integer and boolean fields are stored as INTEGER; id is
        // the single primary key, so inserting a row with an existing id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `amldialogdata` (`bannerImage` TEXT NOT NULL, `bannerLink` TEXT NOT NULL, `firstStepBonus` TEXT NOT NULL, `firstStepBonusText` TEXT NOT NULL, `firstStepButtonLink` TEXT NOT NULL, `firstStepButtonText` TEXT NOT NULL, `firstStepMoreInfoLink` TEXT NOT NULL, `firstStepMoreInfoLinkCDD` TEXT NOT NULL, `firstStepMoreInfoLinkAML` TEXT NOT NULL, `firstStepMoreInfoText` TEXT NOT NULL, `firstStepText` TEXT NOT NULL, `firstStepTextUnder` TEXT NOT NULL, `firstStepTitle` TEXT NOT NULL, `isAfterDeadline` INTEGER NOT NULL, `incentive` INTEGER NOT NULL, `notificationText` TEXT NOT NULL, `notificationTextCDD` TEXT NOT NULL, `notificationTextAML` TEXT NOT NULL, `secondStepButtonLink` TEXT NOT NULL, `secondStepButtonText` TEXT NOT NULL, `secondStepText` TEXT NOT NULL, `secondStepTitle` TEXT NOT NULL, `showNotification` INTEGER NOT NULL, `showPopup` INTEGER NOT NULL, `thirdStepBonusText` TEXT NOT NULL, `thirdStepButtonLink` TEXT NOT NULL, `thirdStepButtonText` TEXT NOT NULL, `thirdStepLinkText` TEXT NOT NULL, `thirdStepText` TEXT NOT NULL, `thirdStepTitle` TEXT NOT NULL, `popUpStep` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps its schema identity hash in a single row with a fixed id; on a later open,
        // RoomOpenHelper compares it with the hash passed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0cd4007e775a683ff35f830db310e8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: the table is dropped first, and only then does each
        // registered callback receive onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `amldialogdata`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is set up and before callbacks run, so
        // both see a database that is already usable.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's preparation step, run before any migration executes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema as the entity defines it; each Column gives the name, SQL type, notNull
        // flag, primary-key position (0 means not in the key) and default value (none here).
        final HashMap<String, TableInfo.Column> _columnsAmldialogdata = new HashMap<String, TableInfo.Column>(32);
        _columnsAmldialogdata.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("bannerLink", new TableInfo.Column("bannerLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepBonus", new TableInfo.Column("firstStepBonus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepBonusText", new TableInfo.Column("firstStepBonusText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepButtonLink", new TableInfo.Column("firstStepButtonLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepButtonText", new TableInfo.Column("firstStepButtonText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepMoreInfoLink", new TableInfo.Column("firstStepMoreInfoLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepMoreInfoLinkCDD", new TableInfo.Column("firstStepMoreInfoLinkCDD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepMoreInfoLinkAML", new TableInfo.Column("firstStepMoreInfoLinkAML", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepMoreInfoText", new TableInfo.Column("firstStepMoreInfoText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepText", new TableInfo.Column("firstStepText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepTextUnder", new TableInfo.Column("firstStepTextUnder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("firstStepTitle", new TableInfo.Column("firstStepTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("isAfterDeadline", new TableInfo.Column("isAfterDeadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("incentive", new TableInfo.Column("incentive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("notificationText", new TableInfo.Column("notificationText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("notificationTextCDD", new TableInfo.Column("notificationTextCDD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("notificationTextAML", new TableInfo.Column("notificationTextAML", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("secondStepButtonLink", new TableInfo.Column("secondStepButtonLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("secondStepButtonText", new TableInfo.Column("secondStepButtonText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("secondStepText", new TableInfo.Column("secondStepText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("secondStepTitle", new TableInfo.Column("secondStepTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("showNotification", new TableInfo.Column("showNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("showPopup", new TableInfo.Column("showPopup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("thirdStepBonusText", new TableInfo.Column("thirdStepBonusText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("thirdStepButtonLink", new TableInfo.Column("thirdStepButtonLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("thirdStepButtonText", new TableInfo.Column("thirdStepButtonText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("thirdStepLinkText", new TableInfo.Column("thirdStepLinkText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("thirdStepText", new TableInfo.Column("thirdStepText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("thirdStepTitle", new TableInfo.Column("thirdStepTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmldialogdata.put("popUpStep", new TableInfo.Column("popUpStep", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the only key column, at position 1, which matches PRIMARY KEY(`id`) in the CREATE
        // statement.
        _columnsAmldialogdata.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmldialogdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmldialogdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmldialogdata = new TableInfo("amldialogdata", _columnsAmldialogdata, _foreignKeysAmldialogdata, _indicesAmldialogdata);
        // Reads the table's actual schema from the database; any difference from the expected
        // schema in type, nullability, key position, foreign keys or indices makes the equality
        // check fail.
        final TableInfo _existingAmldialogdata = TableInfo.read(_db, "amldialogdata");
        if (! _infoAmldialogdata.equals(_existingAmldialogdata)) {
          // A false result carries both schemas in the message, and Room then fails the open
          // instead of using a table that does not match the entity.
          return new RoomOpenHelper.ValidationResult(false, "amldialogdata(cz.garrimex.loterie.userdb.model.AmlPopUpEntity).\n"
                  + " Expected:\n" + _infoAmldialogdata + "\n"
                  + " Found:\n" + _existingAmldialogdata);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0cd4007e775a683ff35f830db310e8", "b94d58b7cb42c8536fd87374b78e8d58");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the actual SQLite helper; the name and the Room
    // callback are passed through unchanged.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so a new empty list is returned on each call.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are required, matching the empty auto-migration list.
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers which type converters the DAO needs, keyed by the DAO interface, so Room can check
    // that they were supplied when the database was built.
    _typeConvertersMap.put(AmlDao.class, AmlDialogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
