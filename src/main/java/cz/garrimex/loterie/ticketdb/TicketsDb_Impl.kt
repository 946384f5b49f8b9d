/*
 * Implements TicketsDb at schema version 1 with three SQLite tables: tickets, plus ticket_boards
 * and addons, which both reference tickets by ticket_id. The open delegate creates the tables on a
 * fresh database, turns on foreign-key enforcement on each open, and validates an existing schema
 * table by table against the expected column, key and index definitions. The invalidation tracker
 * and clearAllTables work on the same three table names, so a new table must be added in every one
 * of these places. The DAO is built lazily and shared after the first ticketDao() call.
 */
package cz.garrimex.loterie.ticketdb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.source.SettlementPipeline
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
)
public class TicketsDb_Impl : TicketsDb() {
  /**
   * Uses Kotlin's default synchronized lazy, so the DAO is built on the first ticketDao() call and
   * every later or concurrent call gets that same instance.
   */
  private val lazyTicketDao: Lazy<TicketDaoImpl> = lazy {
    TicketDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 plus two hash strings. The first hash is the one written into room_master_table at
    // creation, and Room compares the stored value against it when opening the database.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "c2267b7df39d9c1ad4e444dacd498b88", "6db9deb09864da4692a702247b471b5e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The id column is AUTOINCREMENT, so ids of deleted tickets are not handed out again. Only
        // lottery_tag, duration and num_of_fully_generated_boards are NOT NULL, besides id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `serial_number` TEXT, `lottery_tag` TEXT NOT NULL, `first_draw_date` TEXT, `first_draw_id` INTEGER, `duration` INTEGER NOT NULL, `draw_pattern` TEXT, `first_draw_pattern` TEXT, `prize_booster` INTEGER, `num_of_fully_generated_boards` INTEGER NOT NULL, `subscription_end_draw_date` TEXT, `subscription_creation_date` TEXT, `is_active_subscription` INTEGER, `is_locked` INTEGER, `torlaLinSelectedMultiplier` INTEGER, `betting_flow` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ticket_boards` (`board_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `primary_numbers` TEXT NOT NULL, `secondary_numbers` TEXT, `amount_multiplier` TEXT, `kings_game_played` INTEGER, `lannoria_figures` TEXT, `combi_stakes` TEXT, `even_odd` TEXT, `even_odd_multiplier` TEXT, `small_high` TEXT, `small_high_multiplier` TEXT, FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Non-unique composite index whose name and column order must match the Index built for
        // validation in onValidateSchema.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ticket_boards_board_id_ticket_id` ON `ticket_boards` (`board_id`, `ticket_id`)")
        // ticket_id is both the primary key and the foreign key, so a ticket can have at most one
        // addons row, and that row cascades with its ticket.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `addons` (`ticket_id` INTEGER NOT NULL, `lottery_tag` TEXT NOT NULL, `played` INTEGER NOT NULL, `board_type` TEXT NOT NULL, `generated` INTEGER NOT NULL, `numbers` TEXT NOT NULL, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`ticket_id`) REFERENCES `tickets`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row id is fixed, and INSERT OR REPLACE overwrites it, so the table only ever holds
        // one identity hash row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2267b7df39d9c1ad4e444dacd498b88')")
      }

      // Drops only the three entity tables. room_master_table is left in place and is rewritten by
      // createAllTables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tickets`")
        connection.execSQL("DROP TABLE IF EXISTS `ticket_boards`")
        connection.execSQL("DROP TABLE IF EXISTS `addons`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign-key enforcement off on each new connection, so without this the
        // CASCADE clauses on ticket_boards and addons would not run. It is set before the
        // invalidation tracker is initialised on the same connection.
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Checks tickets, ticket_boards and addons in that order. For each table it builds the
      // expected TableInfo, reads the real one from the connection and compares them. The first
      // mismatch returns a failed result whose message holds both descriptions. For example, a
      // tickets table without betting_flow fails here and the other two tables are never read.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTickets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, notNull, primary-key position (1 means the first key
        // column, 0 means not part of the key), default value and origin. These must agree with
        // the CREATE statement in createAllTables.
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
        _columnsTickets.put("torlaLinSelectedMultiplier", TableInfo.Column("torlaLinSelectedMultiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTickets.put("betting_flow", TableInfo.Column("betting_flow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The tickets table declares no foreign keys or indices, so both sets stay empty. An extra
        // index on the live table would make the comparison fail.
        val _foreignKeysTickets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTickets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTickets: TableInfo = TableInfo("tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets)
        val _existingTickets: TableInfo = TableInfo.read(connection, "tickets")
        // TableInfo equality compares columns, foreign keys and indices. If any of them differs,
        // the database is rejected before ticket_boards is checked.
        if (!_infoTickets.equals(_existingTickets)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tickets(cz.garrimex.loterie.ticketdb.entity.TicketEntity).
              | Expected:
              |""".trimMargin() + _infoTickets + """
              |
              | Found:
              |""".trimMargin() + _existingTickets)
        }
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
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, mirroring the clause in the ticket_boards CREATE statement.
        _foreignKeysTicketBoards.add(TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", listOf("ticket_id"), listOf("id")))
        val _indicesTicketBoards: MutableSet<TableInfo.Index> = mutableSetOf()
        // Not unique, and both columns are ascending, matching the CREATE INDEX statement.
        _indicesTicketBoards.add(TableInfo.Index("index_ticket_boards_board_id_ticket_id", false, listOf("board_id", "ticket_id"), listOf("ASC", "ASC")))
        val _infoTicketBoards: TableInfo = TableInfo("ticket_boards", _columnsTicketBoards, _foreignKeysTicketBoards, _indicesTicketBoards)
        val _existingTicketBoards: TableInfo = TableInfo.read(connection, "ticket_boards")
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
        // Primary-key position 1 reflects PRIMARY KEY(ticket_id), the only key column of addons.
        _columnsAddons.put("ticket_id", TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("lottery_tag", TableInfo.Column("lottery_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("played", TableInfo.Column("played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("board_type", TableInfo.Column("board_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("generated", TableInfo.Column("generated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddons.put("numbers", TableInfo.Column("numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAddons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Same cascade rule as ticket_boards: addons rows follow the ticket whose id they hold.
        _foreignKeysAddons.add(TableInfo.ForeignKey("tickets", "CASCADE", "CASCADE", listOf("ticket_id"), listOf("id")))
        val _indicesAddons: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAddons: TableInfo = TableInfo("addons", _columnsAddons, _foreignKeysAddons, _indicesAddons)
        val _existingAddons: TableInfo = TableInfo.read(connection, "addons")
        if (!_infoAddons.equals(_existingAddons)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |addons(cz.garrimex.loterie.ticketdb.entity.AddonEntity).
              | Expected:
              |""".trimMargin() + _infoAddons + """
              |
              | Found:
              |""".trimMargin() + _existingAddons)
        }
        // Reached only when all three tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The tracker observes the three entity tables and has no shadow or view tables. Writes to any
   * of them notify observers that query those tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tickets", "ticket_boards", "addons")
  }

  public override fun clearAllTables() {
    // The true flag tells the clear routine that the schema has foreign keys, which applies since
    // ticket_boards and addons reference tickets. The table list matches the one the tracker
    // watches.
    super.performClear(true, "tickets", "ticket_boards", "addons")
  }

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by the DAO interface type, with the converter list taken from TicketDaoImpl.
    _typeConvertersMap.put(SettlementPipeline::class, TicketDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration specs are required.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no automatic migration steps are provided for any version change.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the single lazily built DAO instance.
   */
  public override fun ticketDao(): SettlementPipeline = lazyTicketDao.value
}
