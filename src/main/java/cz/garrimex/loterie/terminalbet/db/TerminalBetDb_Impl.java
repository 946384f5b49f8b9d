/*
 * Room database implementation for four tables: tickets, ticket_boards, addons and
 * terminal_metadata, at schema version 9. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates the tables, drops them on a destructive migration, checks the on-disk schema against the
 * expected TableInfo, and turns on foreign keys every time the database opens. The open helper
 * itself comes from the factory in the configuration. createInvalidationTracker observes the same
 * four tables. clearAllTables empties them in one transaction, and terminalBetDao creates a single
 * DAO lazily and shares it.
 */
package cz.garrimex.loterie.terminalbet.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.TerminalBetDao;
import dao.TerminalBetDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TerminalBetDb_Impl extends TerminalBetDb {
  // volatile so that the unlocked read in terminalBetDao sees a DAO that is fully constructed.
  private volatile TerminalBetDao _terminalBetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 9 is the schema version. The first hash passed after the delegate must equal
    // the identity_hash written into room_master_table below, or RoomOpenHelper treats the stored
    // schema as different.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is an auto-increment primary key. Only lottery_tag, duration and
        // num_of_fully_generated_boards are NOT NULL; every other column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `serial_number` TEXT, `lottery_tag` TEXT NOT NULL, `first_draw_date` TEXT, `first_draw_id` INTEGER, `duration` INTEGER NOT NULL, `draw_pattern` TEXT, `first_draw_pattern` TEXT, `prize_booster` INTEGER, `num_of_fully_generated_boards` INTEGER NOT NULL, `subscription_end_draw_date` TEXT, `subscription_creation_date` TEXT, `is_active_subscription` INTEGER, `is_locked` INTEGER, `torlaLinSelectedMultiplier` INTEGER, `betting_flow` TEXT)");
        // Each board belongs to a ticket. With ON DELETE CASCADE and ON UPDATE CASCADE, deleting a
        // ticket or changing its id removes or re-keys its boards, but only while foreign keys are
        // on (see onOpen).
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_boards` (`board_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `primary_numbers` TEXT NOT NULL, `secondary_numbers` TEXT, `amount_multiplier` TEXT, `kings_game_played` INTEGER, `lannoria_figures` TEXT, `combi_stakes` TEXT, `even_odd` TEXT, `even_odd_multiplier` TEXT, `small_high` TEXT, `small_high_multiplier` TEXT, FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A composite non-unique index. The validation below expects exactly these two columns in
        // ascending order under this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_boards_board_id_ticket_id` ON `ticket_boards` (`board_id`, `ticket_id`)");
        // ticket_id is both primary key and foreign key, so each ticket has at most one addons
        // row. The same holds for terminal_metadata on the next line.
        db.execSQL("CREATE TABLE IF NOT EXISTS `addons` (`ticket_id` INTEGER NOT NULL, `lottery_tag` TEXT NOT NULL, `played` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `numbers` TEXT NOT NULL, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `terminal_metadata` (`ticket_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single fixed row (id 42) holds the identity hash. INSERT OR REPLACE overwrites it
        // instead of adding a duplicate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32a3695902fde399ad90fac95f343b67')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the four tables created above, then notifies each registered callback that a
        // destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `tickets`");
        db.execSQL("DROP TABLE IF EXISTS `ticket_boards`");
        db.execSQL("DROP TABLE IF EXISTS `addons`");
        db.execSQL("DROP TABLE IF EXISTS `terminal_metadata`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // The tables already exist from createAllTables; this only notifies the callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised, because the tracker works on this
        // open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run. None of the four tables here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, the type affinity, NOT NULL, the primary key position (0 if
        // not part of the key) and the default value. For example, id is INTEGER, NOT NULL and
        // primary key position 1.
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
        // Reads the actual schema from the database. Any difference in columns, foreign keys or
        // indices makes the result invalid, and RoomOpenHelper then fails the open, quoting both
        // descriptions.
        final TableInfo _existingTickets = TableInfo.read(db, "tickets");
        if (! _infoTickets.equals(_existingTickets)) {
          // Checking stops at the first table that does not match, so the tables after it are not
          // compared.
          return new RoomOpenHelper.ValidationResult(false, "tickets(cz.garrimex.loterie.ticketdb.entity.TicketEntity).\n"
                  + " Expected:\n" + _infoTickets + "\n"
                  + " Found:\n" + _existingTickets);
        }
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
        // The arguments are the referenced table, ON DELETE, ON UPDATE, the local columns and the
        // referenced columns. They must agree with the CREATE TABLE statement above.
        _foreignKeysTicketBoards.add(new TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", Arrays.asList("ticket_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTicketBoards = new HashSet<TableInfo.Index>(1);
        // false marks the index as not unique. The name, the column order and the ASC orders must
        // all match the CREATE INDEX statement.
        _indicesTicketBoards.add(new TableInfo.Index("index_ticket_boards_board_id_ticket_id", false, Arrays.asList("board_id", "ticket_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTicketBoards = new TableInfo("ticket_boards", _columnsTicketBoards, _foreignKeysTicketBoards, _indicesTicketBoards);
        final TableInfo _existingTicketBoards = TableInfo.read(db, "ticket_boards");
        if (! _infoTicketBoards.equals(_existingTicketBoards)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_boards(cz.garrimex.loterie.ticketdb.entity.BoardEntity).\n"
                  + " Expected:\n" + _infoTicketBoards + "\n"
                  + " Found:\n" + _existingTicketBoards);
        }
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
        final TableInfo _existingAddons = TableInfo.read(db, "addons");
        if (! _infoAddons.equals(_existingAddons)) {
          return new RoomOpenHelper.ValidationResult(false, "addons(cz.garrimex.loterie.ticketdb.entity.AddonEntity).\n"
                  + " Expected:\n" + _infoAddons + "\n"
                  + " Found:\n" + _existingAddons);
        }
        final HashMap<String, TableInfo.Column> _columnsTerminalMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsTerminalMetadata.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalMetadata.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalMetadata = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTerminalMetadata.add(new TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", Arrays.asList("ticket_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTerminalMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerminalMetadata = new TableInfo("terminal_metadata", _columnsTerminalMetadata, _foreignKeysTerminalMetadata, _indicesTerminalMetadata);
        final TableInfo _existingTerminalMetadata = TableInfo.read(db, "terminal_metadata");
        if (! _infoTerminalMetadata.equals(_existingTerminalMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "terminal_metadata(cz.garrimex.loterie.terminalbet.db.model.TerminalMetadataEntity).\n"
                  + " Expected:\n" + _infoTerminalMetadata + "\n"
                  + " Found:\n" + _existingTerminalMetadata);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32a3695902fde399ad90fac95f343b67", "6ab853e197bf1f5dfff2e4343f6bcf01");
    // Passes the database name and the callback to the helper configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty. The tracker watches only
    // the four table names listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tickets","ticket_boards","addons","terminal_metadata");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, unless the configuration allows that.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the order of the DELETE statements cannot cause a
      // constraint failure part way through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `ticket_boards`");
      _db.execSQL("DELETE FROM `addons`");
      _db.execSQL("DELETE FROM `terminal_metadata`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; after an exception
      // the deletes are rolled back. Either way, the checkpoint and VACUUM that follow still run.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it runs only when none is still open, for
      // example an outer transaction of the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells Room which type converters the DAO needs, as reported by the DAO implementation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TerminalBetDao.class, TerminalBetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TerminalBetDao terminalBetDao() {
    // Fast path without locking, once the DAO exists.
    if (_terminalBetDao != null) {
      return _terminalBetDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one DAO.
        if(_terminalBetDao == null) {
          _terminalBetDao = new TerminalBetDao_Impl(this);
        }
        return _terminalBetDao;
      }
    }
  }
}
