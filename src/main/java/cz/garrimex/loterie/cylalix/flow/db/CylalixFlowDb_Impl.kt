/*
 * Concrete Room database behind CylalixFlowDb. It creates, validates and tracks a four-table
 * schema: tickets, their boards, at most one addon per ticket and at most one syndicate metadata
 * row per ticket. It also hands out a single lazily built DAO. Room drives the open delegate when
 * the file opens: createAllTables on a fresh file, onOpen on every open, and onValidateSchema to
 * compare the live tables with the expected description. Four places describe the same schema and
 * must change together: the SQL in createAllTables, the TableInfo values in onValidateSchema, and
 * the table lists in createInvalidationTracker and clearAllTables.
 */
package cz.garrimex.loterie.cylalix.flow.db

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

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CylalixFlowDb_Impl : CylalixFlowDb() {
  /**
   * Built on the first getFlowDao call; later calls return the same TicketDaoImpl instance.
   */
  private val flowDaoProvider: Lazy<SyndicateFlowDao> = lazy {
    TicketDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first hash string is also the value createAllTables stores in
    // room_master_table. Room compares the two on open and refuses a mismatch, so they must stay
    // equal.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "13d3b013f5529e4ffd969d297bdd5427", "28d3aea378d96284bac49b20f5863504") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted tickets, which the ticket_id
        // columns of the other three tables point at. Every column without NOT NULL here must
        // appear with notNull false in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `serial_number` TEXT, `lottery_tag` TEXT NOT NULL, `first_draw_date` TEXT, `first_draw_id` INTEGER, `duration` INTEGER NOT NULL, `draw_pattern` TEXT, `first_draw_pattern` TEXT, `prize_booster` INTEGER, `num_of_fully_generated_boards` INTEGER NOT NULL, `subscription_end_draw_date` TEXT, `subscription_creation_date` TEXT, `is_active_subscription` INTEGER, `is_locked` INTEGER, `torlaLinSelectedMultiplier` INTEGER, `betting_flow` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_boards` (`board_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `primary_numbers` TEXT NOT NULL, `secondary_numbers` TEXT, `amount_multiplier` TEXT, `kings_game_played` INTEGER, `lannoria_figures` TEXT, `combi_stakes` TEXT, `even_odd` TEXT, `even_odd_multiplier` TEXT, `small_high` TEXT, `small_high_multiplier` TEXT, FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Non-unique composite index on board_id then ticket_id. Its name, column order and ASC
        // orders must equal the Index entry in onValidateSchema.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_boards_board_id_ticket_id` ON `ticket_boards` (`board_id`, `ticket_id`)")
        // ticket_id is the primary key, so a ticket has at most one addon row; a second insert for
        // the same ticket conflicts unless the writing query replaces it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `addons` (`ticket_id` INTEGER NOT NULL, `lottery_tag` TEXT NOT NULL, `played` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `numbers` TEXT NOT NULL, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Same one-row-per-ticket rule and the same cascading foreign key as addons.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `syndicate_metadata` (`ticket_id` INTEGER NOT NULL, `size` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `shares` INTEGER NOT NULL, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42, so running this again rewrites the hash
        // instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13d3b013f5529e4ffd969d297bdd5427')")
      }

      // Drops only the four app tables and leaves room_master_table in place; IF EXISTS lets it
      // run on a partly created file.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tickets`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_boards`")
        connection.execSQL("DROP TABLE IF EXISTS `addons`")
        connection.execSQL("DROP TABLE IF EXISTS `syndicate_metadata`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Binds the tracker from createInvalidationTracker to this connection so observers of the
        // four tables get change notifications.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears full-text search sync triggers before migrating; createAllTables creates none.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in the order tickets, ticket_boards, addons, syndicate_metadata. It
      // returns failure at the first table whose expected TableInfo differs from what read finds
      // on the connection, with a message showing both. Only when all four match does it return
      // success with no message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTickets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, notNull, primary key position, default value and
        // origin. id is at position 1, and every other column is at 0.
        _columnsTickets.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("serial_number", TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("lottery_tag", TableInfo.Column("lottery_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("first_draw_date", TableInfo.Column("first_draw_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("first_draw_id", TableInfo.Column("first_draw_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("draw_pattern", TableInfo.Column("draw_pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("first_draw_pattern", TableInfo.Column("first_draw_pattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("prize_booster", TableInfo.Column("prize_booster", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("num_of_fully_generated_boards", TableInfo.Column("num_of_fully_generated_boards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("subscription_end_draw_date", TableInfo.Column("subscription_end_draw_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("subscription_creation_date", TableInfo.Column("subscription_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("is_active_subscription", TableInfo.Column("is_active_subscription", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("is_locked", TableInfo.Column("is_locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The name stays exactly torlaLinSelectedMultiplier, unlike the snake_case names around
        // it, because it must equal the column name in createAllTables.
        _columnsTickets.put("torlaLinSelectedMultiplier", TableInfo.Column("torlaLinSelectedMultiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("betting_flow", TableInfo.Column("betting_flow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // tickets declares no foreign keys or indices, so both sets stay empty and the live table
        // must have none either.
        val _foreignKeysTickets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTickets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTickets: TableInfo = TableInfo("tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets)
        val _existingTickets: TableInfo = read(connection, "tickets")
        // TableInfo equality compares columns, foreign keys and indices, so an extra, missing or
        // retyped column in the file fails here.
        if (!_infoTickets.equals(_existingTickets)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tickets(cz.garrimex.loterie.ticketdb.entity.TicketEntity).
              | Expected:
              |""".trimMargin() + _infoTickets + """
              |
              | Found:
              |""".trimMargin() + _existingTickets)
        }
        // board_id is the key at position 1, and ticket_id is notNull because every board row must
        // belong to a ticket.
        val _columnsTicketBoards: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTicketBoards.put("board_id", TableInfo.Column("board_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("ticket_id", TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("board_type", TableInfo.Column("board_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("generated", TableInfo.Column("generated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("primary_numbers", TableInfo.Column("primary_numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("secondary_numbers", TableInfo.Column("secondary_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("amount_multiplier", TableInfo.Column("amount_multiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("kings_game_played", TableInfo.Column("kings_game_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("lannoria_figures", TableInfo.Column("lannoria_figures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("combi_stakes", TableInfo.Column("combi_stakes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("even_odd", TableInfo.Column("even_odd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("even_odd_multiplier", TableInfo.Column("even_odd_multiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("small_high", TableInfo.Column("small_high", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTicketBoards.put("small_high_multiplier", TableInfo.Column("small_high_multiplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTicketBoards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are referenced table, on delete, on update, child columns and parent columns;
        // they mirror the FOREIGN KEY clause of ticket_boards.
        _foreignKeysTicketBoards.add(TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", listOf("ticket_id"), listOf("id")))
        val _indicesTicketBoards: MutableSet<TableInfo.Index> = mutableSetOf()
        // false marks the index non-unique; the column list and ASC orders must match the CREATE
        // INDEX statement.
        _indicesTicketBoards.add(TableInfo.Index("index_ticket_boards_board_id_ticket_id", false, listOf("board_id", "ticket_id"), listOf("ASC", "ASC")))
        val _infoTicketBoards: TableInfo = TableInfo("ticket_boards", _columnsTicketBoards, _foreignKeysTicketBoards, _indicesTicketBoards)
        val _existingTicketBoards: TableInfo = read(connection, "ticket_boards")
        if (!_infoTicketBoards.equals(_existingTicketBoards)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ticket_boards(cz.garrimex.loterie.ticketdb.entity.BoardEntity).
              | Expected:
              |""".trimMargin() + _infoTicketBoards + """
              |
              | Found:
              |""".trimMargin() + _existingTicketBoards)
        }
        val _columnsAddons: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // ticket_id is both the key at position 1 and the column holding the foreign key below.
        _columnsAddons.put("ticket_id", TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("lottery_tag", TableInfo.Column("lottery_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("played", TableInfo.Column("played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("board_type", TableInfo.Column("board_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("generated", TableInfo.Column("generated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("numbers", TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAddons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAddons.add(TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", listOf("ticket_id"), listOf("id")))
        val _indicesAddons: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAddons: TableInfo = TableInfo("addons", _columnsAddons, _foreignKeysAddons, _indicesAddons)
        val _existingAddons: TableInfo = read(connection, "addons")
        if (!_infoAddons.equals(_existingAddons)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |addons(cz.garrimex.loterie.ticketdb.entity.AddonEntity).
              | Expected:
              |""".trimMargin() + _infoAddons + """
              |
              | Found:
              |""".trimMargin() + _existingAddons)
        }
        val _columnsSyndicateMetadata: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // As in addons, ticket_id is both primary key and foreign key, giving at most one metadata
        // row per ticket.
        _columnsSyndicateMetadata.put("ticket_id", TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyndicateMetadata.put("size", TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyndicateMetadata.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyndicateMetadata.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSyndicateMetadata.put("shares", TableInfo.Column("shares", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSyndicateMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSyndicateMetadata.add(TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", listOf("ticket_id"), listOf("id")))
        val _indicesSyndicateMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSyndicateMetadata: TableInfo = TableInfo("syndicate_metadata", _columnsSyndicateMetadata, _foreignKeysSyndicateMetadata, _indicesSyndicateMetadata)
        val _existingSyndicateMetadata: TableInfo = read(connection, "syndicate_metadata")
        if (!_infoSyndicateMetadata.equals(_existingSyndicateMetadata)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |syndicate_metadata(cz.garrimex.loterie.cylalix.flow.db.model.SyndicateMetadataEntity).
              | Expected:
              |""".trimMargin() + _infoSyndicateMetadata + """
              |
              | Found:
              |""".trimMargin() + _existingSyndicateMetadata)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The four names
    // are the tables whose changes are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tickets", "ticket_boards", "addons", "syndicate_metadata")
  }

  public override fun clearAllTables() {
    // true tells Room the schema uses foreign keys, which the three child tables declare. All four
    // tables must be listed for a full clear.
    super.performClear(true, "tickets", "ticket_boards", "addons", "syndicate_metadata")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter list comes from TicketDaoImpl.getRequiredConverters and is registered under
    // SyndicateFlowDao, the type getFlowDao returns.
    _typeConvertersMap.put(SyndicateFlowDao::class, TicketDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty, because no automatic migrations exist at schema version 1 and so no specs are
    // required.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns an empty list, so moving past version 1 relies on migrations given to the database
    // builder.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the single instance held by flowDaoProvider.
   */
  public override fun getFlowDao(): SyndicateFlowDao = flowDaoProvider.value
}
