/*
 * Stores and reads lottery tickets in a RoomDatabase, together with each ticket's boards and its
 * single addon. Three insert adapters turn entities into rows of the tickets, ticket_boards and
 * addons tables, using four converter objects that are created once in init and also used by the
 * read paths. Every ticket read runs the tickets query twice over one statement. The first pass
 * collects the ticket ids, then readBoards and readAddons fill id-keyed maps with batched IN
 * queries, and the second pass builds a TicketWithBoardEntity for each row from those maps.
 * Deletes and inserts run through performSuspending as writes. The two flows run again whenever
 * any of the three tables changes, and process runs the superclass logic inside one transaction.
 */
package cz.garrimex.loterie.ticketdb

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.bets.model.DrawSlot as DrawPattern
import app.bets.model.ProductPage as HomeTile
import app.json.JsonConverter as NumberConverter
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType
import app.ticket2.AddonEntity
import app.ticket2.AnalyticalDataDb as TorlaLinMultiplier
import app.ticket2.BoardEntity as TicketBoardEntity
import app.ticket2.TicketEntity
import app.ticket2.TicketWithBoardEntity
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import app.data.source.LotteryTagConverter
import app.data.source.LabelMapper as SettingsConverter
import app.data.source.SettlementPipeline as TicketDao
import app.data.source.DataConverter as TypeConverter
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame

/**
 * Implements the abstract members of TicketDao against the given database. Every query, insert and
 * delete goes through __db, either through performSuspending, createFlow or
 * performInTransactionSuspending, so none of them touches a connection directly.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "REMOVAL_OF_RETURN_KEYWORD", "UNNECESSARY_NOT_NULL_ASSERTION", "USELESS_CAST", "FunctionName", "LocalVariableName"])
public class TicketDaoImpl(
  private val __db: RoomDatabase,
) : TicketDao() {
  /**
   * Turns LotteryTag values into the text of the lottery_tag column and back. The ticket adapter
   * and the addon adapter use it on write, and readAddons and the three ticket readers use it on
   * read, so both directions must agree.
   */
  private val lotteryTagConverter: LotteryTagConverter

  /**
   * Handles dates, draw-pattern selections and board types. Dates and patterns may be null and are
   * written as NULL, but board types are always bound as text.
   */
  private val typeConverter: TypeConverter

  /**
   * Encodes integer lists, integer maps and BigDecimal values as text. It is used for board
   * numbers, lannoria figures, combi stakes, the three multipliers and addon numbers.
   */
  private val numberConverter: NumberConverter

  /**
   * Formats and parses the even/odd and small/high choices of a board. Each is paired with a
   * decimal multiplier that numberConverter handles.
   */
  private val settingsConverter: SettingsConverter

  /**
   * Writes one TicketEntity per call. insertTicket uses it, and insertTicket returns the id of the
   * stored row.
   */
  private val __insertAdapterOfTicketEntity: EntityInsertAdapter<TicketEntity>

  /**
   * Writes one board row per call for insertBoard. The row is tied to its ticket only through the
   * ticket_id value it carries.
   */
  private val __insertAdapterOfTicketBoardEntity: EntityInsertAdapter<TicketBoardEntity>

  /**
   * Writes one addon row per call for insertAddon. It has no key column of its own beyond
   * ticket_id.
   */
  private val __insertAdapterOfAddonEntity: EntityInsertAdapter<AddonEntity>

  /**
   * The converters are built here once and shared by all three adapters and by every reader, so
   * they must not keep state that differs between calls.
   */
  init {
    this.lotteryTagConverter = LotteryTagConverter()
    this.typeConverter = TypeConverter()
    this.numberConverter = NumberConverter()
    this.settingsConverter = SettingsConverter()
    this.__insertAdapterOfTicketEntity = object : EntityInsertAdapter<TicketEntity>() {
      // INSERT OR REPLACE overwrites any existing row that conflicts on a key. nullif(?, 0) sends
      // a ticketId of 0 to the table as NULL, so a new ticket built with id 0 gets a key from the
      // table, while id 42 replaces the row with key 42. The seventeen placeholders must stay in
      // the same order as the column list.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tickets` (`id`,`name`,`serial_number`,`lottery_tag`,`first_draw_date`,`first_draw_id`,`duration`,`draw_pattern`,`first_draw_pattern`,`prize_booster`,`num_of_fully_generated_boards`,`subscription_end_draw_date`,`subscription_creation_date`,`is_active_subscription`,`is_locked`,`torlaLinSelectedMultiplier`,`betting_flow`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 17 follow the column list of the query above. Moving a column in
      // one place without the other would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: TicketEntity) {
        // The raw id is bound even when it is 0, because the nullif in the SQL, not this code,
        // turns 0 into NULL.
        statement.bindLong(1, entity.ticketId)
        if (entity.ticketName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.ticketName)
        }
        if (entity.serialNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.serialNumber)
        }
        // The lottery tag has no null branch. It is always stored as text, and the readers call
        // getText on it without a null check.
        statement.bindText(4, lotteryTagConverter.formatTag(entity.lotteryTag))
        // A null firstDrawDate is written as NULL only if formatDate returns null for it. Any text
        // that comes back is stored as it is and later read through parseDate.
        val _tmp: String? = typeConverter.formatDate(entity.firstDrawDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmpFirstDrawId: Long? = entity.firstDrawId
        if (_tmpFirstDrawId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpFirstDrawId)
        }
        // duration is an Int widened to a Long for binding. The readers narrow it back with toInt,
        // so values in Int range come back unchanged.
        statement.bindLong(7, entity.duration.toLong())
        // The whole draw-pattern list becomes a single text value. parseSelectionList on the read
        // side must understand this same format.
        val _tmp_1: String? = typeConverter.formatSelectionList(entity.drawPattern)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmp_2: String? = typeConverter.formatSelection(entity.firstDrawPattern)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        // prizeBooster keeps three states: NULL for no value, or the number itself. Zero is stored
        // as 0, not as NULL.
        val _tmpPrizeBooster: Int? = entity.prizeBooster
        if (_tmpPrizeBooster == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPrizeBooster.toLong())
        }
        // The count of fully generated boards is required. It is stored as a plain integer and has
        // no null path.
        statement.bindLong(11, entity.numOfFullyGeneratedBoards.toLong())
        val _tmp_3: String? = typeConverter.formatDate(entity.subscriptionEndDrawDate)
        if (_tmp_3 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_3)
        }
        val _tmp_4: String? = typeConverter.formatDate(entity.subscriptionCreationDate)
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        // A nullable Boolean becomes 1, 0 or NULL, so true, false and unknown stay distinct.
        // Readers turn any non-zero value back into true.
        val _tmp_5: Int? = entity.isActiveSubscription?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_5.toLong())
        }
        // Same three-state encoding as the subscription flag: true is 1, false is 0, and null is
        // NULL.
        val _tmp_6: Int? = entity.isLocked?.let { if (it) 1 else 0 }
        if (_tmp_6 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_6.toLong())
        }
        // Both analytics columns are written together. A null dataForAnalytics writes NULL to
        // both, and on read two NULL columns come back as a null object. So an
        // TorlaLinMultiplier whose two fields are both null is stored the same way and reads
        // back as null, not as an empty object.
        entity.dataForAnalytics?.let {
          val _tmpTorlaLinSelectedMultiplier: Int? = it.torlaLinSelectedMultiplier
          if (_tmpTorlaLinSelectedMultiplier == null) {
            statement.bindNull(16)
          } else {
            statement.bindLong(16, _tmpTorlaLinSelectedMultiplier.toLong())
          }
          // The enum is stored by its constant name through __HomeTile_enumToString. Renaming a
          // constant changes what new rows hold and breaks reading the old ones.
          val _tmpBettingFlow: String? = it.bettingFlow?.let { _enumValue ->
              __HomeTile_enumToString(_enumValue) }
          if (_tmpBettingFlow == null) {
            statement.bindNull(17)
          } else {
            statement.bindText(17, _tmpBettingFlow)
          }
        } ?: run {
          statement.bindNull(16)
          statement.bindNull(17)
        }
      }
    }
    // Board rows use the same rules as tickets: a boardId of 0 becomes NULL so the table assigns
    // the key, and a non-zero id replaces the existing board with that id.
    this.__insertAdapterOfTicketBoardEntity = object : EntityInsertAdapter<TicketBoardEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ticket_boards` (`board_id`,`ticket_id`,`board_type`,`generated`,`primary_numbers`,`secondary_numbers`,`amount_multiplier`,`kings_game_played`,`lannoria_figures`,`combi_stakes`,`even_odd`,`even_odd_multiplier`,`small_high`,`small_high_multiplier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TicketBoardEntity) {
        // boardId must come first, to line up with the nullif placeholder in the query.
        statement.bindLong(1, entity.boardId)
        // ticket_id is what readBoards filters and groups on. A board whose ticketId matches no
        // ticket is stored but is never returned with any ticket.
        statement.bindLong(2, entity.ticketId)
        // Board type is required. It is always written as text, and readBoards parses it without a
        // null check.
        statement.bindText(3, typeConverter.formatBoardType(entity.boardType))
        // generated is a plain Boolean, so it is always 1 or 0, never NULL.
        val _tmp: Int = if (entity.generated) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // Primary numbers are bound without a null branch. readBoards throws if this text decodes
        // to null, so the encoding must produce text that decodes back to a list.
        statement.bindText(5, numberConverter.encodeIntList(entity.primaryNumbers))
        // Secondary numbers may be absent. When the encoder returns null, the column is NULL and
        // the board reads back with null secondary numbers.
        val _tmp_1: String? = numberConverter.encodeIntList(entity.secondaryNumbers)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        // Decimal multipliers are stored as text rather than as a floating-point column, so the
        // BigDecimal value is kept in the format numberConverter writes.
        val _tmp_2: String? = numberConverter.formatDecimal(entity.amountMultiplier)
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
        }
        // kingGamePlayed uses the same 1, 0 or NULL encoding as the ticket flags.
        val _tmp_3: Int? = entity.kingGamePlayed?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        // Lannoria figures use the same list encoding as the board numbers but are optional.
        val _tmp_4: String? = numberConverter.encodeIntList(entity.lannoriaFigures)
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_4)
        }
        // combiStakes is a map from Int to Int stored as one text value. readBoards decodes it
        // with decodeIntMap and casts the result.
        val _tmp_5: String? = numberConverter.encodeIntMap(entity.combiStakes)
        if (_tmp_5 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_5)
        }
        // evenOdd and its multiplier at 203 are stored in separate columns. Each may be NULL on
        // its own, and the code does not check them against each other.
        val _tmp_6: String? = settingsConverter.formatParity(entity.evenOdd)
        if (_tmp_6 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_6)
        }
        val _tmp_7: String? = numberConverter.formatDecimal(entity.evenOddMultiplier)
        if (_tmp_7 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_7)
        }
        // The small/high choice and its multiplier follow the same pattern as evenOdd, in columns
        // 13 and 14.
        val _tmp_8: String? = settingsConverter.formatRange(entity.smallHigh)
        if (_tmp_8 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_8)
        }
        val _tmp_9: String? = numberConverter.formatDecimal(entity.smallHighMultiplier)
        if (_tmp_9 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_9)
        }
      }
    }
    // Addons bind ticket_id directly, with no nullif, so 0 is stored as 0. INSERT OR REPLACE
    // replaces a row only when it conflicts on a key or unique constraint of the addons table.
    this.__insertAdapterOfAddonEntity = object : EntityInsertAdapter<AddonEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `addons` (`ticket_id`,`lottery_tag`,`played`,`board_type`,`generated`,`numbers`) VALUES (?,?,?,?,?,?)"

      // Every addon column is required. No parameter here is ever bound to NULL.
      protected override fun bind(statement: SQLiteStatement, entity: AddonEntity) {
        statement.bindLong(1, entity.ticketId)
        statement.bindText(2, lotteryTagConverter.formatTag(entity.lotteryTag))
        val _tmp: Int = if (entity.played) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, typeConverter.formatBoardType(entity.boardType))
        val _tmp_1: Int = if (entity.generated) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // Numbers are encoded with the same list format as board numbers, and readAddons throws if
        // they decode to null.
        statement.bindText(6, numberConverter.encodeIntList(entity.numbers))
      }
    }
  }

  /**
   * Fills the map in place: its keys are ticket ids, and every value starts as null. After the
   * call, each key whose ticket has an addon row maps to that addon, and the rest stay null. If
   * several addon rows share one ticket_id, each later row overwrites the earlier one, so the last
   * row stepped wins.
   */
  private fun readAddons(connection: SQLiteConnection, map: LongSparseArray<AddonEntity?>) {
    // With no keys there is nothing to look up, and skipping avoids building an empty IN ()
    // clause.
    if (map.isEmpty()) {
      return
    }
    // Large key sets are fetched in smaller batches
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        readAddons(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is built at run time because the number of ids varies. With 3 keys the tail
    // becomes IN (?,?,?), one placeholder per key.
    _stringBuilder.append("SELECT `ticket_id`,`lottery_tag`,`played`,`board_type`,`generated`,`numbers` FROM `addons` WHERE `ticket_id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // SQLite parameters count from 1. Key i of the map goes to parameter i + 1, in the map's own
    // order.
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The statement is prepared and bound outside the try, but from here on every exit, including
    // the early return and any converter exception, closes it in the finally block.
    try {
      // If the column were missing, the method returns at once and leaves every value in the map
      // null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ticket_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose id is not in the map are skipped. The IN filter already limits the rows to
        // requested ids, so this is a second guard.
        val _item_1: AddonEntity? = if (map.containsKey(_tmpKey)) {
          // Column positions 0 to 5 follow the SELECT list above. Only the key column is looked up
          // by name.
          val _tmpTicketId: Long = _stmt.getLong(0)
          val _tmpLotteryTag: String = _stmt.getText(1)
          val _tmpLotteryTag_1: LotteryTag = lotteryTagConverter.parseTag(_tmpLotteryTag)
          val _tmpPlayed: Boolean
          // Any non-zero integer reads as true, so a stored 2 is also true.
          _tmpPlayed = _stmt.getLong(2).toInt() != 0
          val _tmpBoardType: String
          _tmpBoardType = _stmt.getText(3)
          val _tmpBoardType_1: BoardType = typeConverter.parseBoardType(_tmpBoardType)
          val _tmpGenerated: Boolean
          _tmpGenerated = _stmt.getLong(4).toInt() != 0
          val _tmpNumbers: String
          _tmpNumbers = _stmt.getText(5)
          // A numbers value that decodes to null makes the whole read fail with
          // IllegalStateException, and this ends the enclosing flow emission or suspend call.
          val _tmpNumbers_1: List<Int> = numberConverter.decodeIntList(_tmpNumbers) ?:
              error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
          AddonEntity(_tmpTicketId, _tmpLotteryTag_1, _tmpPlayed, _tmpBoardType_1, _tmpGenerated,
              _tmpNumbers_1)
        } else {
          null
        }
        // Only a built addon is stored. Keys with no row keep the null they started with.
        if (_item_1 != null) {
          map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends each board to the list already stored under its ticket id. The caller must put an
   * empty list for every ticket first, and tickets with no boards keep that empty list.
   */
  private fun readBoards(connection: SQLiteConnection,
      map: LongSparseArray<MutableList<TicketBoardEntity>>) {
    if (map.isEmpty()) {
      return
    }
    // Large key sets are fetched in smaller batches
    if (map.size() > 999) {
      // true marks list values. Each chunk holds the same list objects as this map, so boards
      // appended during the recursive call already appear here and nothing needs to be copied
      // back.
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        readBoards(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The fourteen selected columns follow the board adapter's column order. Positions 0 to 13
    // below depend on this order.
    _stringBuilder.append("SELECT `board_id`,`ticket_id`,`board_type`,`generated`,`primary_numbers`,`secondary_numbers`,`amount_multiplier`,`kings_game_played`,`lannoria_figures`,`combi_stakes`,`even_odd`,`even_odd_multiplier`,`small_high`,`small_high_multiplier` FROM `ticket_boards` WHERE `ticket_id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Same early exit as in readAddons: with no ticket_id column, every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ticket_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A null list means the row's ticket was not requested, and the row is skipped.
        val _tmpRelationedList: MutableList<TicketBoardEntity>? = map.get(_tmpKey)
        if (_tmpRelationedList != null) {
          val _item_1: TicketBoardEntity
          val _tmpBoardId: Long
          _tmpBoardId = _stmt.getLong(0)
          val _tmpTicketId: Long
          _tmpTicketId = _stmt.getLong(1)
          val _tmpBoardType: String
          _tmpBoardType = _stmt.getText(2)
          val _tmpBoardType_1: BoardType = typeConverter.parseBoardType(_tmpBoardType)
          val _tmpGenerated: Boolean
          _tmpGenerated = _stmt.getLong(3).toInt() != 0
          val _tmpPrimaryNumbers: String
          _tmpPrimaryNumbers = _stmt.getText(4)
          // As with addons, a primary_numbers value that decodes to null throws, while
          // secondary_numbers and lannoria_figures may stay null.
          val _tmpPrimaryNumbers_1: List<Int> = numberConverter.decodeIntList(_tmpPrimaryNumbers) ?:
              error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
          val _tmpSecondaryNumbers: String?
          if (_stmt.isNull(5)) {
            _tmpSecondaryNumbers = null
          } else {
            _tmpSecondaryNumbers = _stmt.getText(5)
          }
          // The decoder runs only for non-NULL text, so a NULL column gives null secondary numbers
          // without calling numberConverter.
          val _tmpSecondaryNumbers_1: List<Int>? = _tmpSecondaryNumbers?.let {
              numberConverter.decodeIntList(it) }
          val _tmpAmountMultiplier: String?
          if (_stmt.isNull(6)) {
            _tmpAmountMultiplier = null
          } else {
            _tmpAmountMultiplier = _stmt.getText(6)
          }
          // parseDecimal receives the possibly null text directly. How a NULL column maps to a
          // value is decided by that converter, not here.
          val _tmpAmountMultiplier_1: BigDecimal? = numberConverter.parseDecimal(_tmpAmountMultiplier)
          val _tmpKingGamePlayed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(7)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(7).toInt()
          }
          // 1 becomes true, 0 becomes false, and NULL stays null.
          _tmpKingGamePlayed = _tmp?.let { it != 0 }
          val _tmpLannoriaFigures: String?
          if (_stmt.isNull(8)) {
            _tmpLannoriaFigures = null
          } else {
            _tmpLannoriaFigures = _stmt.getText(8)
          }
          val _tmpLannoriaFigures_1: List<Int>? = _tmpLannoriaFigures?.let {
              numberConverter.decodeIntList(it) }
          val _tmpCombiStakes: String?
          if (_stmt.isNull(9)) {
            _tmpCombiStakes = null
          } else {
            _tmpCombiStakes = _stmt.getText(9)
          }
          // Decoding runs only on non-NULL text. The decoder's result is then cast to a map of Int
          // to Int.
          val _tmpCombiStakes_1: Map<Int, Int>? = _tmpCombiStakes?.let {
              numberConverter.decodeIntMap(it) as Map<Int, Int>? }
          val _tmpEvenOdd: String?
          if (_stmt.isNull(10)) {
            _tmpEvenOdd = null
          } else {
            _tmpEvenOdd = _stmt.getText(10)
          }
          // The parity text, or null, goes to settingsConverter. As with decimals, that converter
          // decides what a NULL column becomes.
          val _tmpEvenOdd_1: EvenOddSubGame.EvenOddType? = settingsConverter.parseParity(_tmpEvenOdd)
          val _tmpEvenOddMultiplier: String?
          if (_stmt.isNull(11)) {
            _tmpEvenOddMultiplier = null
          } else {
            _tmpEvenOddMultiplier = _stmt.getText(11)
          }
          val _tmpEvenOddMultiplier_1: BigDecimal? = numberConverter.parseDecimal(_tmpEvenOddMultiplier)
          val _tmpSmallHigh: String?
          if (_stmt.isNull(12)) {
            _tmpSmallHigh = null
          } else {
            _tmpSmallHigh = _stmt.getText(12)
          }
          val _tmpSmallHigh_1: SmallHighSubGame.SmallHighType? = settingsConverter.parseRange(_tmpSmallHigh)
          val _tmpSmallHighMultiplier: String?
          if (_stmt.isNull(13)) {
            _tmpSmallHighMultiplier = null
          } else {
            _tmpSmallHighMultiplier = _stmt.getText(13)
          }
          val _tmpSmallHighMultiplier_1: BigDecimal? = numberConverter.parseDecimal(_tmpSmallHighMultiplier)
          // The constructor arguments follow the column order. Adding a board column means adding
          // it to the adapter query, to bind, to the SELECT above and to this call, all in the
          // same position.
          _item_1 = TicketBoardEntity(_tmpBoardId, _tmpTicketId, _tmpBoardType_1, _tmpGenerated,
              _tmpPrimaryNumbers_1, _tmpSecondaryNumbers_1, _tmpAmountMultiplier_1,
              _tmpKingGamePlayed, _tmpLannoriaFigures_1, _tmpCombiStakes_1, _tmpEvenOdd_1,
              _tmpEvenOddMultiplier_1, _tmpSmallHigh_1, _tmpSmallHighMultiplier_1)
          // Boards are appended in the order SQLite returns them. The query has no ORDER BY, so
          // that order is not fixed.
          _tmpRelationedList.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes each HomeTile constant as its exact name. This when has no else branch, so a new enum
   * constant stops compilation until it gets a branch here.
   */
  private fun __HomeTile_enumToString(_value: HomeTile): String = when (_value) {
    HomeTile.MAIN_PRODUCT_PAGE -> "MAIN_PRODUCT_PAGE"
    HomeTile.MAIN_CATEGORY_PAGE -> "MAIN_CATEGORY_PAGE"
    HomeTile.MAIN_MY_NUMBERS_DETAIL -> "MAIN_MY_NUMBERS_DETAIL"
    HomeTile.MAIN_PRODUCT_PAGE_BANNER -> "MAIN_PRODUCT_PAGE_BANNER"
    HomeTile.MAIN_MY_BETS -> "MAIN_MY_BETS"
    HomeTile.MAIN_PRODUCT_PAGE_LOW -> "MAIN_PRODUCT_PAGE_LOW"
    HomeTile.MAIN_PRODUCT_PAGE_HIGH -> "MAIN_PRODUCT_PAGE_HIGH"
    HomeTile.LAZY_BRAIN -> "LAZY_BRAIN"
    HomeTile.PHOTO_HELPER -> "PHOTO_HELPER"
    HomeTile.QUICK_TIPS -> "QUICK_TIPS"
    HomeTile.TILE_1 -> "TILE_1"
    HomeTile.TILE_2 -> "TILE_2"
    HomeTile.TILE_3 -> "TILE_3"
  }

  /**
   * The reverse of __HomeTile_enumToString. Unlike that method, this one compiles without a branch
   * for a new constant, so a stored name with no match here throws IllegalArgumentException and
   * ends the whole ticket read.
   */
  private fun __HomeTile_stringToEnum(_value: String): HomeTile = when (_value) {
    "MAIN_PRODUCT_PAGE" -> HomeTile.MAIN_PRODUCT_PAGE
    "MAIN_CATEGORY_PAGE" -> HomeTile.MAIN_CATEGORY_PAGE
    "MAIN_MY_NUMBERS_DETAIL" -> HomeTile.MAIN_MY_NUMBERS_DETAIL
    "MAIN_PRODUCT_PAGE_BANNER" -> HomeTile.MAIN_PRODUCT_PAGE_BANNER
    "MAIN_MY_BETS" -> HomeTile.MAIN_MY_BETS
    "MAIN_PRODUCT_PAGE_LOW" -> HomeTile.MAIN_PRODUCT_PAGE_LOW
    "MAIN_PRODUCT_PAGE_HIGH" -> HomeTile.MAIN_PRODUCT_PAGE_HIGH
    "LAZY_BRAIN" -> HomeTile.LAZY_BRAIN
    "PHOTO_HELPER" -> HomeTile.PHOTO_HELPER
    "QUICK_TIPS" -> HomeTile.QUICK_TIPS
    "TILE_1" -> HomeTile.TILE_1
    "TILE_2" -> HomeTile.TILE_2
    "TILE_3" -> HomeTile.TILE_3
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
  }

  /**
   * Runs as a write inside a transaction. A boardId that matches no row deletes nothing and raises
   * no error.
   */
  public override suspend fun deleteBoard(boardId: Long): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM ticket_boards WHERE board_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, boardId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  /**
   * Removes only the tickets row with this id. Whether boards or addons go with it depends on the
   * table definitions, because this statement names only tickets.
   */
  public override suspend fun deleteTicket(ticketId: Long): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM tickets WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ticketId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  /**
   * Deletes every row of tickets in one statement. This method itself sends no statement to
   * ticket_boards or addons.
   */
  public override suspend fun deleteAllTickets(): Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM tickets"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

  /**
   * Runs read-only and outside a transaction. Boards are sorted by ascending board_id, so offset 0
   * gives the smallest id and offset 2 gives the third. When the offset is past the last board,
   * for example offset 5 with 3 boards, it returns 0.
   */
  public override suspend fun getBoardIdAtOffset(offset: Int): Long = performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT board_id FROM ticket_boards ORDER BY board_id ASC LIMIT 1 OFFSET ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, offset.toLong())
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Writes the addon through its adapter as a single write inside a transaction.
   */
  public override suspend fun insertAddon(addon: AddonEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfAddonEntity.insert(_connection, addon)
    }

  /**
   * Writes one board through its adapter. The board must already carry the ticketId of its ticket,
   * because nothing here sets it.
   */
  public override suspend fun insertBoard(board: TicketBoardEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfTicketBoardEntity.insert(_connection, board)
    }

  /**
   * Returns the row id from insertAndReturnId. For a ticket with id 0, this is the key the table
   * just assigned, and it is the value boards need as their ticketId.
   */
  protected override suspend fun insertTicket(ticket: TicketEntity): Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfTicketEntity.insertAndReturnId(_connection, ticket)
      _result
    }

  /**
   * The flow runs its query again each time any of the three listed tables changes, and each
   * emission is the complete list of tickets with their boards and addons. It runs in a
   * transaction, so both passes and the relation queries see the same data.
   */
  public override fun getOutputFlow(): Flow<List<TicketWithBoardEntity>> = createFlow(__db, true, arrayOf("ticket_boards", "addons", "tickets")) { _connection ->
      val _sql: String = "SELECT `tickets`.`id` AS `id`, `tickets`.`name` AS `name`, `tickets`.`serial_number` AS `serial_number`, `tickets`.`lottery_tag` AS `lottery_tag`, `tickets`.`first_draw_date` AS `first_draw_date`, `tickets`.`first_draw_id` AS `first_draw_id`, `tickets`.`duration` AS `duration`, `tickets`.`draw_pattern` AS `draw_pattern`, `tickets`.`first_draw_pattern` AS `first_draw_pattern`, `tickets`.`prize_booster` AS `prize_booster`, `tickets`.`num_of_fully_generated_boards` AS `num_of_fully_generated_boards`, `tickets`.`subscription_end_draw_date` AS `subscription_end_draw_date`, `tickets`.`subscription_creation_date` AS `subscription_creation_date`, `tickets`.`is_active_subscription` AS `is_active_subscription`, `tickets`.`is_locked` AS `is_locked`, `tickets`.`torlaLinSelectedMultiplier` AS `torlaLinSelectedMultiplier`, `tickets`.`betting_flow` AS `betting_flow` FROM tickets"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Fixed indices replace column lookups. They follow the aliases in the SELECT, so adding a
        // column to the query means renumbering from its position on.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfSerialNumber: Int = 2
        val _columnIndexOfLotteryTag: Int = 3
        val _columnIndexOfFirstDrawDate: Int = 4
        val _columnIndexOfFirstDrawId: Int = 5
        val _columnIndexOfDuration: Int = 6
        val _columnIndexOfDrawPattern: Int = 7
        val _columnIndexOfFirstDrawPattern: Int = 8
        val _columnIndexOfPrizeBooster: Int = 9
        val _columnIndexOfNumOfFullyGeneratedBoards: Int = 10
        val _columnIndexOfSubscriptionEndDrawDate: Int = 11
        val _columnIndexOfSubscriptionCreationDate: Int = 12
        val _columnIndexOfIsActiveSubscription: Int = 13
        val _columnIndexOfIsLocked: Int = 14
        val _columnIndexOfTorlaLinSelectedMultiplier: Int = 15
        val _columnIndexOfBettingFlow: Int = 16
        // Both maps are keyed by ticket id and are filled in the first pass, then read in the
        // second.
        val _collectionTicket: LongSparseArray<MutableList<TicketBoardEntity>> = LongSparseArray<MutableList<TicketBoardEntity>>()
        val _collectionAddon: LongSparseArray<AddonEntity?> = LongSparseArray<AddonEntity?>()
        // First pass collects the ticket ids whose boards and addons are loaded before mapping the rows
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // Putting a list only when the key is absent keeps one list per id, even if the same id
          // appeared twice.
          if (!_collectionTicket.containsKey(_tmpKey)) {
            _collectionTicket.put(_tmpKey, mutableListOf<TicketBoardEntity>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Every ticket gets a null placeholder. readAddons then looks up exactly these keys and
          // replaces the placeholder when an addon exists.
          _collectionAddon.put(_tmpKey_1, null)
        }
        // reset rewinds the statement, so the second loop starts again at the first row instead of
        // finding the results used up.
        _stmt.reset()
        // The related rows must be loaded between the two passes, because the second pass only
        // reads them from the maps.
        readBoards(_connection, _collectionTicket)
        readAddons(_connection, _collectionAddon)
        // The result list keeps the row order of the tickets query, which has no ORDER BY.
        val _result: MutableList<TicketWithBoardEntity> = mutableListOf<TicketWithBoardEntity>()
        while (_stmt.step()) {
          val _item: TicketWithBoardEntity
          val _tmpEmbedded: TicketEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLotteryTag: String
          _tmpLotteryTag = _stmt.getText(_columnIndexOfLotteryTag)
          val _tmpLotteryTag_1: LotteryTag = lotteryTagConverter.parseTag(_tmpLotteryTag)
          val _tmpFirstDrawDate: String?
          if (_stmt.isNull(_columnIndexOfFirstDrawDate)) {
            _tmpFirstDrawDate = null
          } else {
            _tmpFirstDrawDate = _stmt.getText(_columnIndexOfFirstDrawDate)
          }
          val _tmpFirstDrawDate_1: LocalDate? = typeConverter.parseDate(_tmpFirstDrawDate)
          val _tmpFirstDrawId: Long?
          if (_stmt.isNull(_columnIndexOfFirstDrawId)) {
            _tmpFirstDrawId = null
          } else {
            _tmpFirstDrawId = _stmt.getLong(_columnIndexOfFirstDrawId)
          }
          val _tmpDuration: Int
          // duration is read as a Long and narrowed to Int, which matches the Int bound on insert.
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpDrawPattern: String?
          if (_stmt.isNull(_columnIndexOfDrawPattern)) {
            _tmpDrawPattern = null
          } else {
            _tmpDrawPattern = _stmt.getText(_columnIndexOfDrawPattern)
          }
          // parseSelectionList receives the possibly null text and must accept null.
          val _tmpDrawPattern_1: List<DrawPattern>? = typeConverter.parseSelectionList(_tmpDrawPattern)
          val _tmpFirstDrawPattern: String?
          if (_stmt.isNull(_columnIndexOfFirstDrawPattern)) {
            _tmpFirstDrawPattern = null
          } else {
            _tmpFirstDrawPattern = _stmt.getText(_columnIndexOfFirstDrawPattern)
          }
          val _tmpFirstDrawPattern_1: DrawPattern? = typeConverter.parseSelection(_tmpFirstDrawPattern)
          val _tmpPrizeBooster: Int?
          if (_stmt.isNull(_columnIndexOfPrizeBooster)) {
            _tmpPrizeBooster = null
          } else {
            _tmpPrizeBooster = _stmt.getLong(_columnIndexOfPrizeBooster).toInt()
          }
          val _tmpNumOfFullyGeneratedBoards: Int
          _tmpNumOfFullyGeneratedBoards =
              _stmt.getLong(_columnIndexOfNumOfFullyGeneratedBoards).toInt()
          val _tmpSubscriptionEndDrawDate: String?
          if (_stmt.isNull(_columnIndexOfSubscriptionEndDrawDate)) {
            _tmpSubscriptionEndDrawDate = null
          } else {
            _tmpSubscriptionEndDrawDate = _stmt.getText(_columnIndexOfSubscriptionEndDrawDate)
          }
          val _tmpSubscriptionEndDrawDate_1: LocalDate? =
              typeConverter.parseDate(_tmpSubscriptionEndDrawDate)
          val _tmpSubscriptionCreationDate: String?
          if (_stmt.isNull(_columnIndexOfSubscriptionCreationDate)) {
            _tmpSubscriptionCreationDate = null
          } else {
            _tmpSubscriptionCreationDate = _stmt.getText(_columnIndexOfSubscriptionCreationDate)
          }
          val _tmpSubscriptionCreationDate_1: LocalDate? =
              typeConverter.parseDate(_tmpSubscriptionCreationDate)
          val _tmpIsActiveSubscription: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsActiveSubscription)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsActiveSubscription).toInt()
          }
          _tmpIsActiveSubscription = _tmp?.let { it != 0 }
          val _tmpIsLocked: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsLocked)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          }
          _tmpIsLocked = _tmp_1?.let { it != 0 }
          // The embedded analytics data is null only when all of its columns are null
          val _tmpDataForAnalytics: TorlaLinMultiplier?
          if (!(_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier) &&
              _stmt.isNull(_columnIndexOfBettingFlow))) {
            val _tmpTorlaLinSelectedMultiplier: Int?
            if (_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier)) {
              _tmpTorlaLinSelectedMultiplier = null
            } else {
              _tmpTorlaLinSelectedMultiplier =
                  _stmt.getLong(_columnIndexOfTorlaLinSelectedMultiplier).toInt()
            }
            val _tmpBettingFlow: HomeTile?
            val _tmpBettingFlow_1: String?
            if (_stmt.isNull(_columnIndexOfBettingFlow)) {
              _tmpBettingFlow_1 = null
            } else {
              _tmpBettingFlow_1 = _stmt.getText(_columnIndexOfBettingFlow)
            }
            _tmpBettingFlow = _tmpBettingFlow_1?.let { __HomeTile_stringToEnum(it) }
            _tmpDataForAnalytics = TorlaLinMultiplier(_tmpTorlaLinSelectedMultiplier,
                _tmpBettingFlow)
          } else {
            _tmpDataForAnalytics = null
          }
          _tmpEmbedded = TicketEntity(_tmpId, _tmpName, _tmpSerialNumber, _tmpLotteryTag_1,
              _tmpFirstDrawDate_1, _tmpFirstDrawId, _tmpDuration, _tmpDrawPattern_1,
              _tmpFirstDrawPattern_1, _tmpPrizeBooster, _tmpNumOfFullyGeneratedBoards,
              _tmpSubscriptionEndDrawDate_1, _tmpSubscriptionCreationDate_1, _tmpIsActiveSubscription,
              _tmpIsLocked, _tmpDataForAnalytics)
          // The board list for this id comes from the first pass, so it is the same list object
          // that readBoards filled.
          val _tmpRelationedList: MutableList<TicketBoardEntity>?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpRelationedList = _collectionTicket.get(_tmpKey_2)
          // Every id from the first pass has a list, so this only throws if the second pass sees
          // an id the first pass did not.
          if (_tmpRelationedList == null) {
            error("Required value was null.")
          }
          val _tmpRelation: AddonEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          // A ticket with no addon row gets null here, left over from the placeholder.
          _tmpRelation = _collectionAddon.get(_tmpKey_3)
          _item = TicketWithBoardEntity(_tmpEmbedded, _tmpRelationedList, _tmpRelation)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Returns one ticket with its boards and addon. It runs read-only inside a transaction. The
   * query has LIMIT 1 and no ORDER BY, so the ticket returned follows SQLite's row order, and an
   * empty tickets table throws instead of returning null.
   */
  public override suspend fun nextStep(): TicketWithBoardEntity = performSuspending(__db, true, true) { _connection ->
      val _sql: String = "SELECT `tickets`.`id` AS `id`, `tickets`.`name` AS `name`, `tickets`.`serial_number` AS `serial_number`, `tickets`.`lottery_tag` AS `lottery_tag`, `tickets`.`first_draw_date` AS `first_draw_date`, `tickets`.`first_draw_id` AS `first_draw_id`, `tickets`.`duration` AS `duration`, `tickets`.`draw_pattern` AS `draw_pattern`, `tickets`.`first_draw_pattern` AS `first_draw_pattern`, `tickets`.`prize_booster` AS `prize_booster`, `tickets`.`num_of_fully_generated_boards` AS `num_of_fully_generated_boards`, `tickets`.`subscription_end_draw_date` AS `subscription_end_draw_date`, `tickets`.`subscription_creation_date` AS `subscription_creation_date`, `tickets`.`is_active_subscription` AS `is_active_subscription`, `tickets`.`is_locked` AS `is_locked`, `tickets`.`torlaLinSelectedMultiplier` AS `torlaLinSelectedMultiplier`, `tickets`.`betting_flow` AS `betting_flow` FROM tickets LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Same fixed column positions as in getOutputFlow, because the SELECT list is identical
        // apart from LIMIT 1.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfSerialNumber: Int = 2
        val _columnIndexOfLotteryTag: Int = 3
        val _columnIndexOfFirstDrawDate: Int = 4
        val _columnIndexOfFirstDrawId: Int = 5
        val _columnIndexOfDuration: Int = 6
        val _columnIndexOfDrawPattern: Int = 7
        val _columnIndexOfFirstDrawPattern: Int = 8
        val _columnIndexOfPrizeBooster: Int = 9
        val _columnIndexOfNumOfFullyGeneratedBoards: Int = 10
        val _columnIndexOfSubscriptionEndDrawDate: Int = 11
        val _columnIndexOfSubscriptionCreationDate: Int = 12
        val _columnIndexOfIsActiveSubscription: Int = 13
        val _columnIndexOfIsLocked: Int = 14
        val _columnIndexOfTorlaLinSelectedMultiplier: Int = 15
        val _columnIndexOfBettingFlow: Int = 16
        val _collectionTicket: LongSparseArray<MutableList<TicketBoardEntity>> = LongSparseArray<MutableList<TicketBoardEntity>>()
        val _collectionAddon: LongSparseArray<AddonEntity?> = LongSparseArray<AddonEntity?>()
        // First pass collects the ticket ids whose boards and addons are loaded before mapping the row
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTicket.containsKey(_tmpKey)) {
            _collectionTicket.put(_tmpKey, mutableListOf<TicketBoardEntity>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _collectionAddon.put(_tmpKey_1, null)
        }
        // Rewinding lets the single row be read again after the boards and addon have been loaded.
        _stmt.reset()
        readBoards(_connection, _collectionTicket)
        readAddons(_connection, _collectionAddon)
        val _result: TicketWithBoardEntity
        // The row is stepped once, not in a loop, because at most one exists.
        if (_stmt.step()) {
          val _tmpEmbedded: TicketEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLotteryTag: String
          _tmpLotteryTag = _stmt.getText(_columnIndexOfLotteryTag)
          val _tmpLotteryTag_1: LotteryTag = lotteryTagConverter.parseTag(_tmpLotteryTag)
          val _tmpFirstDrawDate: String?
          if (_stmt.isNull(_columnIndexOfFirstDrawDate)) {
            _tmpFirstDrawDate = null
          } else {
            _tmpFirstDrawDate = _stmt.getText(_columnIndexOfFirstDrawDate)
          }
          val _tmpFirstDrawDate_1: LocalDate? = typeConverter.parseDate(_tmpFirstDrawDate)
          val _tmpFirstDrawId: Long?
          if (_stmt.isNull(_columnIndexOfFirstDrawId)) {
            _tmpFirstDrawId = null
          } else {
            _tmpFirstDrawId = _stmt.getLong(_columnIndexOfFirstDrawId)
          }
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpDrawPattern: String?
          if (_stmt.isNull(_columnIndexOfDrawPattern)) {
            _tmpDrawPattern = null
          } else {
            _tmpDrawPattern = _stmt.getText(_columnIndexOfDrawPattern)
          }
          val _tmpDrawPattern_1: List<DrawPattern>? = typeConverter.parseSelectionList(_tmpDrawPattern)
          val _tmpFirstDrawPattern: String?
          if (_stmt.isNull(_columnIndexOfFirstDrawPattern)) {
            _tmpFirstDrawPattern = null
          } else {
            _tmpFirstDrawPattern = _stmt.getText(_columnIndexOfFirstDrawPattern)
          }
          val _tmpFirstDrawPattern_1: DrawPattern? = typeConverter.parseSelection(_tmpFirstDrawPattern)
          val _tmpPrizeBooster: Int?
          if (_stmt.isNull(_columnIndexOfPrizeBooster)) {
            _tmpPrizeBooster = null
          } else {
            _tmpPrizeBooster = _stmt.getLong(_columnIndexOfPrizeBooster).toInt()
          }
          val _tmpNumOfFullyGeneratedBoards: Int
          _tmpNumOfFullyGeneratedBoards =
              _stmt.getLong(_columnIndexOfNumOfFullyGeneratedBoards).toInt()
          val _tmpSubscriptionEndDrawDate: String?
          if (_stmt.isNull(_columnIndexOfSubscriptionEndDrawDate)) {
            _tmpSubscriptionEndDrawDate = null
          } else {
            _tmpSubscriptionEndDrawDate = _stmt.getText(_columnIndexOfSubscriptionEndDrawDate)
          }
          val _tmpSubscriptionEndDrawDate_1: LocalDate? =
              typeConverter.parseDate(_tmpSubscriptionEndDrawDate)
          val _tmpSubscriptionCreationDate: String?
          if (_stmt.isNull(_columnIndexOfSubscriptionCreationDate)) {
            _tmpSubscriptionCreationDate = null
          } else {
            _tmpSubscriptionCreationDate = _stmt.getText(_columnIndexOfSubscriptionCreationDate)
          }
          val _tmpSubscriptionCreationDate_1: LocalDate? =
              typeConverter.parseDate(_tmpSubscriptionCreationDate)
          val _tmpIsActiveSubscription: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsActiveSubscription)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsActiveSubscription).toInt()
          }
          _tmpIsActiveSubscription = _tmp?.let { it != 0 }
          val _tmpIsLocked: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsLocked)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          }
          _tmpIsLocked = _tmp_1?.let { it != 0 }
          // The embedded analytics data is null only when all of its columns are null
          val _tmpDataForAnalytics: TorlaLinMultiplier?
          if (!(_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier) &&
              _stmt.isNull(_columnIndexOfBettingFlow))) {
            val _tmpTorlaLinSelectedMultiplier: Int?
            if (_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier)) {
              _tmpTorlaLinSelectedMultiplier = null
            } else {
              _tmpTorlaLinSelectedMultiplier =
                  _stmt.getLong(_columnIndexOfTorlaLinSelectedMultiplier).toInt()
            }
            val _tmpBettingFlow: HomeTile?
            val _tmpBettingFlow_1: String?
            if (_stmt.isNull(_columnIndexOfBettingFlow)) {
              _tmpBettingFlow_1 = null
            } else {
              _tmpBettingFlow_1 = _stmt.getText(_columnIndexOfBettingFlow)
            }
            _tmpBettingFlow = _tmpBettingFlow_1?.let { __HomeTile_stringToEnum(it) }
            _tmpDataForAnalytics = TorlaLinMultiplier(_tmpTorlaLinSelectedMultiplier,
                _tmpBettingFlow)
          } else {
            _tmpDataForAnalytics = null
          }
          _tmpEmbedded = TicketEntity(_tmpId, _tmpName, _tmpSerialNumber, _tmpLotteryTag_1,
              _tmpFirstDrawDate_1, _tmpFirstDrawId, _tmpDuration, _tmpDrawPattern_1,
              _tmpFirstDrawPattern_1, _tmpPrizeBooster, _tmpNumOfFullyGeneratedBoards,
              _tmpSubscriptionEndDrawDate_1, _tmpSubscriptionCreationDate_1, _tmpIsActiveSubscription,
              _tmpIsLocked, _tmpDataForAnalytics)
          val _tmpRelationedList: MutableList<TicketBoardEntity>?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpRelationedList = _collectionTicket.get(_tmpKey_2)
          if (_tmpRelationedList == null) {
            error("Required value was null.")
          }
          val _tmpRelation: AddonEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpRelation = _collectionAddon.get(_tmpKey_3)
          _result =
              TicketWithBoardEntity(_tmpEmbedded, _tmpRelationedList, _tmpRelation)
        } else {
          // Reached only when the tickets table has no rows. The exception leaves the suspend
          // call, and its message names the expected result type.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <cz.garrimex.loterie.ticketdb.entity.TicketWithBoardEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Builds a flow from the same single-row query as nextStep. It runs again and emits a new value
   * after each change to tickets, ticket_boards or addons. When the tickets table is empty, the
   * query throws and the exception reaches the flow's collector instead of an emission.
   */
  public override fun getInputFlow(): Flow<TicketWithBoardEntity> = createFlow(__db, true, arrayOf("ticket_boards", "addons", "tickets")) { _connection ->
      val _sql: String = "SELECT `tickets`.`id` AS `id`, `tickets`.`name` AS `name`, `tickets`.`serial_number` AS `serial_number`, `tickets`.`lottery_tag` AS `lottery_tag`, `tickets`.`first_draw_date` AS `first_draw_date`, `tickets`.`first_draw_id` AS `first_draw_id`, `tickets`.`duration` AS `duration`, `tickets`.`draw_pattern` AS `draw_pattern`, `tickets`.`first_draw_pattern` AS `first_draw_pattern`, `tickets`.`prize_booster` AS `prize_booster`, `tickets`.`num_of_fully_generated_boards` AS `num_of_fully_generated_boards`, `tickets`.`subscription_end_draw_date` AS `subscription_end_draw_date`, `tickets`.`subscription_creation_date` AS `subscription_creation_date`, `tickets`.`is_active_subscription` AS `is_active_subscription`, `tickets`.`is_locked` AS `is_locked`, `tickets`.`torlaLinSelectedMultiplier` AS `torlaLinSelectedMultiplier`, `tickets`.`betting_flow` AS `betting_flow` FROM tickets LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions match the SELECT list and are identical to those in nextStep and
        // getOutputFlow.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfName: Int = 1
        val _columnIndexOfSerialNumber: Int = 2
        val _columnIndexOfLotteryTag: Int = 3
        val _columnIndexOfFirstDrawDate: Int = 4
        val _columnIndexOfFirstDrawId: Int = 5
        val _columnIndexOfDuration: Int = 6
        val _columnIndexOfDrawPattern: Int = 7
        val _columnIndexOfFirstDrawPattern: Int = 8
        val _columnIndexOfPrizeBooster: Int = 9
        val _columnIndexOfNumOfFullyGeneratedBoards: Int = 10
        val _columnIndexOfSubscriptionEndDrawDate: Int = 11
        val _columnIndexOfSubscriptionCreationDate: Int = 12
        val _columnIndexOfIsActiveSubscription: Int = 13
        val _columnIndexOfIsLocked: Int = 14
        val _columnIndexOfTorlaLinSelectedMultiplier: Int = 15
        val _columnIndexOfBettingFlow: Int = 16
        val _collectionTicket: LongSparseArray<MutableList<TicketBoardEntity>> = LongSparseArray<MutableList<TicketBoardEntity>>()
        val _collectionAddon: LongSparseArray<AddonEntity?> = LongSparseArray<AddonEntity?>()
        // First pass collects the ticket ids whose boards and addons are loaded before mapping the row
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTicket.containsKey(_tmpKey)) {
            _collectionTicket.put(_tmpKey, mutableListOf<TicketBoardEntity>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _collectionAddon.put(_tmpKey_1, null)
        }
        // Without this reset, the single row would already be used up and the step below would
        // report an empty result.
        _stmt.reset()
        readBoards(_connection, _collectionTicket)
        readAddons(_connection, _collectionAddon)
        val _result: TicketWithBoardEntity
        // One step reads the only row allowed by LIMIT 1.
        if (_stmt.step()) {
          val _tmpEmbedded: TicketEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSerialNumber: String?
          if (_stmt.isNull(_columnIndexOfSerialNumber)) {
            _tmpSerialNumber = null
          } else {
            _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          }
          val _tmpLotteryTag: String
          _tmpLotteryTag = _stmt.getText(_columnIndexOfLotteryTag)
          val _tmpLotteryTag_1: LotteryTag = lotteryTagConverter.parseTag(_tmpLotteryTag)
          val _tmpFirstDrawDate: String?
          if (_stmt.isNull(_columnIndexOfFirstDrawDate)) {
            _tmpFirstDrawDate = null
          } else {
            _tmpFirstDrawDate = _stmt.getText(_columnIndexOfFirstDrawDate)
          }
          val _tmpFirstDrawDate_1: LocalDate? = typeConverter.parseDate(_tmpFirstDrawDate)
          val _tmpFirstDrawId: Long?
          if (_stmt.isNull(_columnIndexOfFirstDrawId)) {
            _tmpFirstDrawId = null
          } else {
            _tmpFirstDrawId = _stmt.getLong(_columnIndexOfFirstDrawId)
          }
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpDrawPattern: String?
          if (_stmt.isNull(_columnIndexOfDrawPattern)) {
            _tmpDrawPattern = null
          } else {
            _tmpDrawPattern = _stmt.getText(_columnIndexOfDrawPattern)
          }
          val _tmpDrawPattern_1: List<DrawPattern>? = typeConverter.parseSelectionList(_tmpDrawPattern)
          val _tmpFirstDrawPattern: String?
          if (_stmt.isNull(_columnIndexOfFirstDrawPattern)) {
            _tmpFirstDrawPattern = null
          } else {
            _tmpFirstDrawPattern = _stmt.getText(_columnIndexOfFirstDrawPattern)
          }
          val _tmpFirstDrawPattern_1: DrawPattern? = typeConverter.parseSelection(_tmpFirstDrawPattern)
          val _tmpPrizeBooster: Int?
          if (_stmt.isNull(_columnIndexOfPrizeBooster)) {
            _tmpPrizeBooster = null
          } else {
            _tmpPrizeBooster = _stmt.getLong(_columnIndexOfPrizeBooster).toInt()
          }
          val _tmpNumOfFullyGeneratedBoards: Int
          _tmpNumOfFullyGeneratedBoards =
              _stmt.getLong(_columnIndexOfNumOfFullyGeneratedBoards).toInt()
          val _tmpSubscriptionEndDrawDate: String?
          if (_stmt.isNull(_columnIndexOfSubscriptionEndDrawDate)) {
            _tmpSubscriptionEndDrawDate = null
          } else {
            _tmpSubscriptionEndDrawDate = _stmt.getText(_columnIndexOfSubscriptionEndDrawDate)
          }
          val _tmpSubscriptionEndDrawDate_1: LocalDate? =
              typeConverter.parseDate(_tmpSubscriptionEndDrawDate)
          val _tmpSubscriptionCreationDate: String?
          if (_stmt.isNull(_columnIndexOfSubscriptionCreationDate)) {
            _tmpSubscriptionCreationDate = null
          } else {
            _tmpSubscriptionCreationDate = _stmt.getText(_columnIndexOfSubscriptionCreationDate)
          }
          val _tmpSubscriptionCreationDate_1: LocalDate? =
              typeConverter.parseDate(_tmpSubscriptionCreationDate)
          val _tmpIsActiveSubscription: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsActiveSubscription)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsActiveSubscription).toInt()
          }
          _tmpIsActiveSubscription = _tmp?.let { it != 0 }
          val _tmpIsLocked: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsLocked)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
          }
          _tmpIsLocked = _tmp_1?.let { it != 0 }
          // The embedded analytics data is null only when all of its columns are null
          val _tmpDataForAnalytics: TorlaLinMultiplier?
          if (!(_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier) &&
              _stmt.isNull(_columnIndexOfBettingFlow))) {
            val _tmpTorlaLinSelectedMultiplier: Int?
            if (_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier)) {
              _tmpTorlaLinSelectedMultiplier = null
            } else {
              _tmpTorlaLinSelectedMultiplier =
                  _stmt.getLong(_columnIndexOfTorlaLinSelectedMultiplier).toInt()
            }
            val _tmpBettingFlow: HomeTile?
            val _tmpBettingFlow_1: String?
            if (_stmt.isNull(_columnIndexOfBettingFlow)) {
              _tmpBettingFlow_1 = null
            } else {
              _tmpBettingFlow_1 = _stmt.getText(_columnIndexOfBettingFlow)
            }
            // A betting_flow name that no longer matches a HomeTile constant throws here. In a
            // flow, this ends collection with IllegalArgumentException.
            _tmpBettingFlow = _tmpBettingFlow_1?.let { __HomeTile_stringToEnum(it) }
            _tmpDataForAnalytics = TorlaLinMultiplier(_tmpTorlaLinSelectedMultiplier,
                _tmpBettingFlow)
          } else {
            _tmpDataForAnalytics = null
          }
          _tmpEmbedded = TicketEntity(_tmpId, _tmpName, _tmpSerialNumber, _tmpLotteryTag_1,
              _tmpFirstDrawDate_1, _tmpFirstDrawId, _tmpDuration, _tmpDrawPattern_1,
              _tmpFirstDrawPattern_1, _tmpPrizeBooster, _tmpNumOfFullyGeneratedBoards,
              _tmpSubscriptionEndDrawDate_1, _tmpSubscriptionCreationDate_1, _tmpIsActiveSubscription,
              _tmpIsLocked, _tmpDataForAnalytics)
          val _tmpRelationedList: MutableList<TicketBoardEntity>?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // The lookup uses the id read again from the current row, which matches the key stored
          // during the first pass.
          _tmpRelationedList = _collectionTicket.get(_tmpKey_2)
          if (_tmpRelationedList == null) {
            error("Required value was null.")
          }
          val _tmpRelation: AddonEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpRelation = _collectionAddon.get(_tmpKey_3)
          _result =
              TicketWithBoardEntity(_tmpEmbedded, _tmpRelationedList, _tmpRelation)
        } else {
          // Same failure as in nextStep, but raised inside the flow, so it ends the flow instead
          // of returning a value.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <cz.garrimex.loterie.ticketdb.entity.TicketWithBoardEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Runs the superclass process inside one transaction. If that logic throws, the transaction does
   * not commit, so the writes it makes through this DAO are kept together or dropped together.
   */
  public override suspend fun process(ticketWithBoard: TicketWithBoardEntity): Unit = performInTransactionSuspending(__db) {
      super@TicketDaoImpl.process(ticketWithBoard)
    }

  public companion object {
    /**
     * Returns an empty list. Every converter this class uses is built directly in init rather than
     * supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
