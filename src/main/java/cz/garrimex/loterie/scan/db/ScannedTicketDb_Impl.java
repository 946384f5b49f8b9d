/*
 * Defines the Room database behind scanned tickets: it hands out two DAO objects bound to this
 * database, builds the SQLite open helper that creates, drops, opens and validates five tables at
 * schema version 11, and wipes all rows on request. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database. The open callback then runs
 * createAllTables for a fresh file, onValidateSchema after migrations, and onOpen on each open.
 * The tables tickets, ticket_boards, addons, scanned_metadata and ticket_winnings all point at
 * tickets.id through cascading foreign keys, so these five names must stay in step across
 * creation, dropping, clearing, invalidation tracking and validation.
 */
package cz.garrimex.loterie.scan.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ScanDao;
import dao.ScanDao_Impl;
import app.data.source.SettlementPipeline;
import cz.garrimex.loterie.ticketdb.TicketDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose DAO accessors create their objects at most once per instance and pass
 * `this` in, so every DAO shares this database's open helper and transactions.
 */
public final class ScannedTicketDb_Impl extends ScannedTicketDb {
  /**
   * Volatile so the unlocked read in ticketDao sees a fully built object that another thread
   * published inside the synchronized block.
   */
  private volatile SettlementPipeline _ticketDao;

  /**
   * Holds the ScanDao returned by scanDao and is guarded the same way as _ticketDao.
   */
  private volatile ScanDao _winningsDao;

  /**
   * Uses double-checked locking: the fast path returns the cached instance without locking, and
   * the re-check under the lock stops two threads from both building a TicketDaoImpl on first use.
   */
  @Override
  public SettlementPipeline ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDaoImpl(this);
        }
        return _ticketDao;
      }
    }
  }

  /**
   * Same lazy pattern as ticketDao. Both accessors lock on `this`, so first-time creation of
   * either DAO waits on the other, but later calls take no lock.
   */
  @Override
  public ScanDao scanDao() {
    if (_winningsDao != null) {
      return _winningsDao;
    } else {
      synchronized(this) {
        if(_winningsDao == null) {
          _winningsDao = new ScanDao_Impl(this);
        }
        return _winningsDao;
      }
    }
  }

  /**
   * Deletes every row of all five tables in one transaction and then compacts the file. The
   * assertNotMainThread call throws if this is called from the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so the order of the DELETE statements cannot fail
      // a constraint partway through the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `ticket_boards`");
      _db.execSQL("DELETE FROM `addons`");
      _db.execSQL("DELETE FROM `scanned_metadata`");
      _db.execSQL("DELETE FROM `ticket_winnings`");
      // Marks success only once all five deletes have run; if one throws, endTransaction in the
      // finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // checkpoint and VACUUM below.
      super.endTransaction();
      // A full WAL checkpoint copies the write-ahead log into the main file. The cursor is closed
      // at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, and a caller may still hold an outer one. In
      // that case the file is left uncompacted instead of throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist in this schema, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These observed names must match the tables created in createAllTables, or writes to a
    // missing name would never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tickets","ticket_boards","addons","scanned_metadata","ticket_winnings");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 11 passed to the delegate is the schema version that Room compares with the file's
    // stored version to decide whether migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each ticket gets an autoincrement id, and the other four tables reference that id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `serial_number` TEXT, `lottery_tag` TEXT NOT NULL, `first_draw_date` TEXT, `first_draw_id` INTEGER, `duration` INTEGER NOT NULL, `draw_pattern` TEXT, `first_draw_pattern` TEXT, `prize_booster` INTEGER, `num_of_fully_generated_boards` INTEGER NOT NULL, `subscription_end_draw_date` TEXT, `subscription_creation_date` TEXT, `is_active_subscription` INTEGER, `is_locked` INTEGER, `torlaLinSelectedMultiplier` INTEGER, `betting_flow` TEXT)");
        // Deleting or re-keying a ticket cascades to its boards; a ticket can own many boards
        // because ticket_id is not the key here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_boards` (`board_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `primary_numbers` TEXT NOT NULL, `secondary_numbers` TEXT, `amount_multiplier` TEXT, `kings_game_played` INTEGER, `lannoria_figures` TEXT, `combi_stakes` TEXT, `even_odd` TEXT, `even_odd_multiplier` TEXT, `small_high` TEXT, `small_high_multiplier` TEXT, FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique composite index; onValidateSchema expects this exact name, column order and
        // ASC ordering.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_boards_board_id_ticket_id` ON `ticket_boards` (`board_id`, `ticket_id`)");
        // ticket_id is both primary key and foreign key, so a ticket has at most one addons row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addons` (`ticket_id` INTEGER NOT NULL, `lottery_tag` TEXT NOT NULL, `played` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `numbers` TEXT NOT NULL, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed by ticket_id as well, giving at most one scan metadata row per ticket.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanned_metadata` (`ticket_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `wincheck_enabled` INTEGER NOT NULL, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // At most one winnings row per ticket, removed along with the ticket by the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_winnings` (`ticket_id` INTEGER NOT NULL, `amount_win` TEXT NOT NULL, `winning_types` TEXT, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. It must equal the first hash passed to RoomOpenHelper
        // below, because Room compares the two on open to catch a schema change made without a
        // version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '195a18f9c2ea1aca1a6ccbd762f81c08')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by destructive migration; callbacks are told only after all five tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_boards`");
        _db.execSQL("DROP TABLE IF EXISTS `addons`");
        _db.execSQL("DROP TABLE IF EXISTS `scanned_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_winnings`");
        // mCallbacks is null when no callbacks were registered on the builder, so the loop is
        // skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so registered callbacks can insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before tracker init and callbacks so that code which goes through the database
        // object uses this connection.
        mDatabase = _db;
        // SQLite starts each connection with foreign keys off, so without this on every open the
        // ON DELETE CASCADE clauses would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the five tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content sync triggers before migrations change the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after migrations, since onPreMigrate dropped nothing this schema
      // relies on.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the real one from the file with
      // TableInfo.read, and returns a failure naming the first table that differs, with both
      // shapes in the message. Column arguments are name, type, notNull, primary key position and
      // default. For example, id is INTEGER, NOT NULL and first in the key, so it maps to (true,
      // 1, null).
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTickets = new HashMap<String, TableInfo.Column>(17);
        _columnsTickets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("lottery_tag", new TableInfo.Column("lottery_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("first_draw_date", new TableInfo.Column("first_draw_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("first_draw_id", new TableInfo.Column("first_draw_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("draw_pattern", new TableInfo.Column("draw_pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("first_draw_pattern", new TableInfo.Column("first_draw_pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("prize_booster", new TableInfo.Column("prize_booster", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("num_of_fully_generated_boards", new TableInfo.Column("num_of_fully_generated_boards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("subscription_end_draw_date", new TableInfo.Column("subscription_end_draw_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("subscription_creation_date", new TableInfo.Column("subscription_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("is_active_subscription", new TableInfo.Column("is_active_subscription", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("torlaLinSelectedMultiplier", new TableInfo.Column("torlaLinSelectedMultiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("betting_flow", new TableInfo.Column("betting_flow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickets = new TableInfo("tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets);
        final TableInfo _existingTickets = TableInfo.read(_db, "tickets");
        // TableInfo equality compares columns, foreign keys and indices, so a changed nullability
        // or a missing cascade fails here even if the column names match.
        if (!_infoTickets.equals(_existingTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "tickets(cz.garrimex.loterie.ticketdb.entity.TicketEntity).\n"
                  + " Expected:\n" + _infoTickets + "\n"
                  + " Found:\n" + _existingTickets);
        }
        // Later tables are checked only when the earlier ones matched, because each mismatch
        // returns at once.
        final HashMap<String, TableInfo.Column> _columnsTicketBoards = new HashMap<String, TableInfo.Column>(14);
        _columnsTicketBoards.put("board_id", new TableInfo.Column("board_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("board_type", new TableInfo.Column("board_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("generated", new TableInfo.Column("generated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("primary_numbers", new TableInfo.Column("primary_numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("secondary_numbers", new TableInfo.Column("secondary_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("amount_multiplier", new TableInfo.Column("amount_multiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("kings_game_played", new TableInfo.Column("kings_game_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("lannoria_figures", new TableInfo.Column("lannoria_figures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("combi_stakes", new TableInfo.Column("combi_stakes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("even_odd", new TableInfo.Column("even_odd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("even_odd_multiplier", new TableInfo.Column("even_odd_multiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("small_high", new TableInfo.Column("small_high", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketBoards.put("small_high_multiplier", new TableInfo.Column("small_high_multiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketBoards = new HashSet<TableInfo.ForeignKey>(1);
        // The two CASCADE arguments must mirror the ON DELETE and ON UPDATE clauses in
        // createAllTables; both are CASCADE, so their order does not change the result.
        _foreignKeysTicketBoards.add(new TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", Arrays.asList("ticket_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTicketBoards = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE INDEX statement: not unique, columns board_id then ticket_id, both
        // ascending.
        _indicesTicketBoards.add(new TableInfo.Index("index_ticket_boards_board_id_ticket_id", false, Arrays.asList("board_id", "ticket_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTicketBoards = new TableInfo("ticket_boards", _columnsTicketBoards, _foreignKeysTicketBoards, _indicesTicketBoards);
        final TableInfo _existingTicketBoards = TableInfo.read(_db, "ticket_boards");
        if (!_infoTicketBoards.equals(_existingTicketBoards)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_boards(cz.garrimex.loterie.ticketdb.entity.BoardEntity).\n"
                  + " Expected:\n" + _infoTicketBoards + "\n"
                  + " Found:\n" + _existingTicketBoards);
        }
        // Only ticket_id carries a primary key position, matching PRIMARY KEY(`ticket_id`) in the
        // addons definition.
        final HashMap<String, TableInfo.Column> _columnsAddons = new HashMap<String, TableInfo.Column>(6);
        _columnsAddons.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddons.put("lottery_tag", new TableInfo.Column("lottery_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddons.put("played", new TableInfo.Column("played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddons.put("board_type", new TableInfo.Column("board_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddons.put("generated", new TableInfo.Column("generated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddons.put("numbers", new TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddons = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAddons.add(new TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", Arrays.asList("ticket_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAddons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddons = new TableInfo("addons", _columnsAddons, _foreignKeysAddons, _indicesAddons);
        final TableInfo _existingAddons = TableInfo.read(_db, "addons");
        if (!_infoAddons.equals(_existingAddons)) {
          return new RoomOpenHelper.ValidationResult(false, "addons(cz.garrimex.loterie.ticketdb.entity.AddonEntity).\n"
                  + " Expected:\n" + _infoAddons + "\n"
                  + " Found:\n" + _existingAddons);
        }
        // timestamp and wincheck_enabled are NOT NULL, so notNull is true for both.
        final HashMap<String, TableInfo.Column> _columnsScannedMetadata = new HashMap<String, TableInfo.Column>(3);
        _columnsScannedMetadata.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannedMetadata.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannedMetadata.put("wincheck_enabled", new TableInfo.Column("wincheck_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannedMetadata = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScannedMetadata.add(new TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", Arrays.asList("ticket_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScannedMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannedMetadata = new TableInfo("scanned_metadata", _columnsScannedMetadata, _foreignKeysScannedMetadata, _indicesScannedMetadata);
        final TableInfo _existingScannedMetadata = TableInfo.read(_db, "scanned_metadata");
        if (!_infoScannedMetadata.equals(_existingScannedMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "scanned_metadata(cz.garrimex.loterie.scan.db.model.ScannedMetadataEntity).\n"
                  + " Expected:\n" + _infoScannedMetadata + "\n"
                  + " Found:\n" + _existingScannedMetadata);
        }
        // amount_win is required and winning_types may be null, matching the table definition.
        final HashMap<String, TableInfo.Column> _columnsTicketWinnings = new HashMap<String, TableInfo.Column>(3);
        _columnsTicketWinnings.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWinnings.put("amount_win", new TableInfo.Column("amount_win", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketWinnings.put("winning_types", new TableInfo.Column("winning_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketWinnings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTicketWinnings.add(new TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", Arrays.asList("ticket_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTicketWinnings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketWinnings = new TableInfo("ticket_winnings", _columnsTicketWinnings, _foreignKeysTicketWinnings, _indicesTicketWinnings);
        final TableInfo _existingTicketWinnings = TableInfo.read(_db, "ticket_winnings");
        if (!_infoTicketWinnings.equals(_existingTicketWinnings)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_winnings(cz.garrimex.loterie.scan.db.model.TicketWinEntity).\n"
                  + " Expected:\n" + _infoTicketWinnings + "\n"
                  + " Found:\n" + _existingTicketWinnings);
        }
        // Reached only when all five tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "195a18f9c2ea1aca1a6ccbd762f81c08", "380730cdfc67cb06dfd06c6fbc1aa99e");
    // Passes the name from the Room configuration through; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper factory comes from the Room configuration, so a custom SQLite driver plugs in
    // without changes here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so any upgrade from an older version depends on
    // migrations supplied through the builder configuration.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the type converters it needs, so Room can check that the builder
    // supplies them; the SettlementPipeline entry needs none, and the ScanDao entry takes its list
    // from ScanDao_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SettlementPipeline.class, new ArrayList<Class<?>>());
    _typeConvertersMap.put(ScanDao.class, ScanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
