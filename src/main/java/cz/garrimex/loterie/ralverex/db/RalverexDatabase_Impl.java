/*
 * Builds and manages, through Room, the SQLite database that holds the ralverex, provider and
 * banner tables. createOpenHelper supplies a RoomOpenHelper delegate that creates the tables,
 * drops them on request, validates the on-disk schema against the expected tables, and runs the
 * registered callbacks around these steps. createInvalidationTracker registers the three tables so
 * that changes to them can be observed. clearAllTables empties all three in one transaction.
 * getRalverexDao hands out a single, lazily built DAO bound to this database.
 */
package cz.garrimex.loterie.ralverex.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.EscratchDao;
import dao.EscratchDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RalverexDatabase_Impl extends RalverexDatabase {
  // Volatile so that the double-checked lock in getRalverexDao publishes a fully constructed DAO
  // to other threads.
  private volatile EscratchDao _ralverexDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) is the schema version. The two hash strings are identity hashes that Room
    // compares with the one stored in room_master_table when it opens the database, so the first
    // must stay equal to the value written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every ralverex column is NOT NULL and id is the only key. This column list must agree
        // with _columnsRalverex in onValidateSchema, or a freshly created database fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ralverex` (`id` INTEGER NOT NULL, `cost` TEXT NOT NULL, `is_small` INTEGER NOT NULL, `img_url` TEXT NOT NULL, `name` TEXT NOT NULL, `unaccentedName` TEXT NOT NULL, `orientation` TEXT NOT NULL, `prize` TEXT NOT NULL, `provider` INTEGER NOT NULL, `target_id` TEXT NOT NULL, `winning_caption` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `provider` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Banner rows are keyed by position, so two banners cannot share a position. deeplink is
        // the only nullable column across the three tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`img_url` TEXT NOT NULL, `href_url` TEXT NOT NULL, `is_small` INTEGER NOT NULL, `position` INTEGER NOT NULL, `deeplink` TEXT, PRIMARY KEY(`position`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running creation again rewrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ec48592f71995ae377dd9a0df697532')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped and room_master_table stays; the registered
        // callbacks run after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `ralverex`");
        _db.execSQL("DROP TABLE IF EXISTS `provider`");
        _db.execSQL("DROP TABLE IF EXISTS `banner`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before any callback
        // runs, so both work on the database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations alter the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected ralverex schema. A primary key position of 1 marks id as the sole key
        // column and 0 marks non-key columns. The table read from disk must equal this exactly.
        final HashMap<String, TableInfo.Column> _columnsRalverex = new HashMap<String, TableInfo.Column>(11);
        _columnsRalverex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("is_small", new TableInfo.Column("is_small", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("img_url", new TableInfo.Column("img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("unaccentedName", new TableInfo.Column("unaccentedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("prize", new TableInfo.Column("prize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("provider", new TableInfo.Column("provider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalverex.put("winning_caption", new TableInfo.Column("winning_caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalverex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalverex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalverex = new TableInfo("ralverex", _columnsRalverex, _foreignKeysRalverex, _indicesRalverex);
        // TableInfo.read builds the same kind of description from the live database. Checks stop
        // at the first table that differs, in the order ralverex, provider, banner, and the
        // failure message carries both the expected and the found description.
        final TableInfo _existingRalverex = TableInfo.read(_db, "ralverex");
        if (!_infoRalverex.equals(_existingRalverex)) {
          return new RoomOpenHelper.ValidationResult(false, "ralverex(cz.garrimex.loterie.ralverex.model.entities.RalverexEntity).\n"
                  + " Expected:\n" + _infoRalverex + "\n"
                  + " Found:\n" + _existingRalverex);
        }
        // Provider has two columns, with id as the sole key. A missing, extra or retyped column
        // makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsProvider = new HashMap<String, TableInfo.Column>(2);
        _columnsProvider.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProvider.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvider = new TableInfo("provider", _columnsProvider, _foreignKeysProvider, _indicesProvider);
        final TableInfo _existingProvider = TableInfo.read(_db, "provider");
        if (!_infoProvider.equals(_existingProvider)) {
          return new RoomOpenHelper.ValidationResult(false, "provider(cz.garrimex.loterie.ralverex.model.entities.ProviderEntity).\n"
                  + " Expected:\n" + _infoProvider + "\n"
                  + " Found:\n" + _existingProvider);
        }
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(5);
        _columnsBanner.put("img_url", new TableInfo.Column("img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("href_url", new TableInfo.Column("href_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("is_small", new TableInfo.Column("is_small", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position has key index 1, matching PRIMARY KEY(position) in createAllTables. deeplink
        // alone is declared with notNull false, mirroring its lack of NOT NULL there.
        _columnsBanner.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "banner");
        if (!_infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "banner(cz.garrimex.loterie.ralverex.model.entities.BannerEntity).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ec48592f71995ae377dd9a0df697532", "1fc7e7d4e13d8fe91853b8967b98392d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a shadow table and no database view depends on
    // these tables, so invalidation is tracked on the three named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ralverex","provider","banner");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, where the deletes and VACUUM below would block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ralverex`");
      _db.execSQL("DELETE FROM `provider`");
      _db.execSQL("DELETE FROM `banner`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed clear, because it sits in finally, and copies the write-ahead log
      // into the main file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open, and in that case the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations exist, so a new empty list is returned, and the spec set below is empty
    // too.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO class is mapped to the converter classes its implementation reports, for Room to
    // match against the converters supplied when the database is built.
    _typeConvertersMap.put(EscratchDao.class, EscratchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EscratchDao getRalverexDao() {
    // The unlocked read serves every call after the first. The second null check inside the lock
    // stops two threads from both building a DAO, so each database object hands out one
    // EscratchDao_Impl.
    if (_ralverexDao != null) {
      return _ralverexDao;
    } else {
      synchronized(this) {
        if(_ralverexDao == null) {
          _ralverexDao = new EscratchDao_Impl(this);
        }
        return _ralverexDao;
      }
    }
  }
}
