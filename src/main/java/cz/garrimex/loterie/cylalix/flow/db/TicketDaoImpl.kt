/*
 * Maps one lottery ticket and its related rows between SQLite tables and entity objects using
 * Room's connection APIs. Writes go through four insert adapters, each running INSERT OR REPLACE
 * on one table and turning typed fields into text or integers through the converter fields.
 * getTicketStore reads at most one tickets row, collects its id into three keyed maps, fills them
 * with the boards, addon and syndicate metadata loaders, and then builds a SyndicateEntity. The
 * same converter instances serve both directions, so any change to an encoding must be matched in
 * the loaders and in getTicketStore.
 */
package cz.garrimex.loterie.cylalix.flow.db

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
import app.bets.model.ProductPage
import app.data.source.DataConverter
import app.data.source.LabelMapper
import app.data.source.LotteryTagConverter
import app.json.JsonConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import syndicate.SyndicateSizeMapper
import syndicate.SyndicateTypeMapper
import app.syndicate.model.SyndicateEntity
import app.syndicate.model.SyndicateMetadataEntity
import app.ticket2.AddonEntity
import app.ticket2.AnalyticalDataDb
import app.ticket2.BoardEntity
import app.ticket2.TicketEntity

/**
 * All flows, suspending writes and transactions run against the given RoomDatabase. The class
 * overrides its parent's DAO methods and keeps the parent's updateBoards, wrapping it in a
 * transaction.
 */
internal class TicketDaoImpl(
  private val `__db`: RoomDatabase,
) : SyndicateFlowDao() {
  /**
   * Used for the lottery_tag column of both tickets and addons, so both tables store a tag in the
   * same text form.
   */
  private val __lotteryTagConverter: LotteryTagConverter = LotteryTagConverter()

  /**
   * Handles dates, draw selections and board types; the board type encoding is shared by
   * ticket_boards and addons.
   */
  private val __ticketConverters: DataConverter = DataConverter()

  /**
   * Encodes the number lists, the combi stake map and the decimal multipliers of boards and addons
   * as text, and decodes them on read.
   */
  private val __numberConverters: JsonConverter = JsonConverter()

  /**
   * Formats and parses a board's even/odd and small/high choices; a null result is stored as NULL.
   */
  private val __stakeConverter: LabelMapper = LabelMapper()

  /**
   * Converts a syndicate size to stored text and back; loadSyndicateMetadata fails when the stored
   * size is NULL or decodes to null.
   */
  private val __syndicateSizeConverter: SyndicateSizeMapper = SyndicateSizeMapper()

  /**
   * Converts a syndicate type to stored text and back, with the same non-null rule on read as the
   * size.
   */
  private val __syndicateTypeConverter: SyndicateTypeMapper = SyndicateTypeMapper()

  /**
   * Writes one TicketEntity as a tickets row. The nested analytics object is flattened into the
   * last two columns, torlaLinSelectedMultiplier and betting_flow.
   */
  private val __insertAdapterOfTicketEntity: EntityInsertAdapter<TicketEntity> = object :
      EntityInsertAdapter<TicketEntity>() {
    // nullif(?, 0) turns a bound id of 0 into NULL, so a ticket with id 0 is written without an
    // explicit id, and insertTicket returns the row id the insert ends with. INSERT OR REPLACE
    // makes a write with an existing id replace that row instead of failing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tickets` (`id`,`name`,`serial_number`,`lottery_tag`,`first_draw_date`,`first_draw_id`,`duration`,`draw_pattern`,`first_draw_pattern`,`prize_booster`,`num_of_fully_generated_boards`,`subscription_end_draw_date`,`subscription_creation_date`,`is_active_subscription`,`is_locked`,`torlaLinSelectedMultiplier`,`betting_flow`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Bind indices start at 1 and must follow the column order in the query above. For example,
    // index 4 is lottery_tag and index 7 is duration.
    override fun bind(statement: SQLiteStatement, entity: TicketEntity) {
      val _tmp: Long = entity.ticketId
      statement.bindLong(1, _tmp)
      val _tmpName: String? = entity.ticketName
      if (_tmpName == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpName)
      }
      val _tmpSerialNumber: String? = entity.serialNumber
      if (_tmpSerialNumber == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpSerialNumber)
      }
      // lotteryTag is bound without a null check, so formatTag must give text for every tag.
      val _tmp_1: String = __lotteryTagConverter.formatTag(entity.lotteryTag)
      statement.bindText(4, _tmp_1)
      val _tmp_2: String? = __ticketConverters.formatDate(entity.firstDrawDate)
      if (_tmp_2 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp_2)
      }
      val _tmpFirstDrawId: Long? = entity.firstDrawId
      if (_tmpFirstDrawId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpFirstDrawId)
      }
      // Int values are widened to Long because bindLong is the only integer binder; getTicketStore
      // narrows them back with toInt.
      val _tmp_3: Int = entity.duration
      statement.bindLong(7, _tmp_3.toLong())
      val _tmp_4: String? = __ticketConverters.formatSelectionList(entity.drawPattern)
      if (_tmp_4 == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmp_4)
      }
      val _tmp_5: String? = __ticketConverters.formatSelection(entity.firstDrawPattern)
      if (_tmp_5 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_5)
      }
      val _tmpPrizeBooster: Int? = entity.prizeBooster
      if (_tmpPrizeBooster == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpPrizeBooster.toLong())
      }
      val _tmp_6: Int = entity.numOfFullyGeneratedBoards
      statement.bindLong(11, _tmp_6.toLong())
      val _tmp_7: String? = __ticketConverters.formatDate(entity.subscriptionEndDrawDate)
      if (_tmp_7 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_7)
      }
      val _tmp_8: String? = __ticketConverters.formatDate(entity.subscriptionCreationDate)
      if (_tmp_8 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_8)
      }
      val _tmp_9: Boolean? = entity.isActiveSubscription
      // A nullable Boolean becomes 1, 0 or NULL. On read, any nonzero value becomes true and NULL
      // becomes null.
      val _tmp_10: Int? = _tmp_9?.let { if (it) 1 else 0 }
      if (_tmp_10 == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmp_10.toLong())
      }
      val _tmp_11: Boolean? = entity.isLocked
      val _tmp_12: Int? = _tmp_11?.let { if (it) 1 else 0 }
      if (_tmp_12 == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmp_12.toLong())
      }
      // A null dataForAnalytics stores NULL in both flattened columns. getTicketStore rebuilds the
      // object only if at least one of them is non-null, so an AnalyticalDataDb whose two fields
      // are both null reads back as null, not as an empty object.
      val _tmpDataForAnalytics: AnalyticalDataDb? = entity.dataForAnalytics
      if (_tmpDataForAnalytics != null) {
        val _tmpTorlaLinSelectedMultiplier: Int? =
            _tmpDataForAnalytics.torlaLinSelectedMultiplier
        if (_tmpTorlaLinSelectedMultiplier == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpTorlaLinSelectedMultiplier.toLong())
        }
        val _tmpBettingFlow: ProductPage? = _tmpDataForAnalytics.bettingFlow
        if (_tmpBettingFlow == null) {
          statement.bindNull(17)
        } else {
          // The enum is stored as its constant name, for example MAIN_MY_BETS, and
          // placementFromString reads it back.
          val _tmp_13: String = placementToString(_tmpBettingFlow)
          statement.bindText(17, _tmp_13)
        }
      } else {
        statement.bindNull(16)
        statement.bindNull(17)
      }
    }
  }

  /**
   * Every ProductPage constant needs a branch here. Every string returned here needs a matching
   * branch in placementFromString, or stored rows will make getTicketStore throw.
   */
  private fun placementToString(`value`: ProductPage): String = when (value) {
    ProductPage.MAIN_PRODUCT_PAGE -> "MAIN_PRODUCT_PAGE"
    ProductPage.MAIN_PRODUCT_PAGE_BANNER -> "MAIN_PRODUCT_PAGE_BANNER"
    ProductPage.MAIN_PRODUCT_PAGE_LOW -> "MAIN_PRODUCT_PAGE_LOW"
    ProductPage.MAIN_PRODUCT_PAGE_HIGH -> "MAIN_PRODUCT_PAGE_HIGH"
    ProductPage.MAIN_MY_NUMBERS_DETAIL -> "MAIN_MY_NUMBERS_DETAIL"
    ProductPage.MAIN_CATEGORY_PAGE -> "MAIN_CATEGORY_PAGE"
    ProductPage.MAIN_MY_BETS -> "MAIN_MY_BETS"
    ProductPage.LAZY_BRAIN -> "LAZY_BRAIN"
    ProductPage.PHOTO_HELPER -> "PHOTO_HELPER"
    ProductPage.QUICK_TIPS -> "QUICK_TIPS"
    ProductPage.TILE_1 -> "TILE_1"
    ProductPage.TILE_2 -> "TILE_2"
    ProductPage.TILE_3 -> "TILE_3"
  }

  /**
   * Writes one BoardEntity. A board_id of 0 becomes NULL through nullif, as with tickets.
   * ticket_id is the key that loadBoards groups boards by.
   */
  private val __insertAdapterOfBoardEntity: EntityInsertAdapter<BoardEntity> = object :
      EntityInsertAdapter<BoardEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ticket_boards` (`board_id`,`ticket_id`,`board_type`,`generated`,`primary_numbers`,`secondary_numbers`,`amount_multiplier`,`kings_game_played`,`lannoria_figures`,`combi_stakes`,`even_odd`,`even_odd_multiplier`,`small_high`,`small_high_multiplier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: BoardEntity) {
      statement.bindLong(1, entity.boardId)
      statement.bindLong(2, entity.ticketId)
      // board_type is bound without a null check, so formatBoardType must always give text;
      // loadBoards parses the column with no NULL check either.
      statement.bindText(3, __ticketConverters.formatBoardType(entity.boardType))
      // generated is non-nullable and always stored as 0 or 1.
      val _tmp: Int = if (entity.generated) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      // primary_numbers is always bound as text. When reading, loadBoards throws if decodeIntList
      // returns null for this column.
      statement.bindText(5, __numberConverters.encodeIntList(entity.primaryNumbers))
      val _tmp_1: String? = __numberConverters.encodeIntList(entity.secondaryNumbers)
      if (_tmp_1 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp_1)
      }
      val _tmp_2: String? = __numberConverters.formatDecimal(entity.amountMultiplier)
      if (_tmp_2 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_2)
      }
      val _tmpKingGamePlayed: Boolean? = entity.kingGamePlayed
      val _tmp_3: Int? = _tmpKingGamePlayed?.let { if (it) 1 else 0 }
      if (_tmp_3 == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmp_3.toLong())
      }
      val _tmp_4: String? = __numberConverters.encodeIntList(entity.lannoriaFigures)
      if (_tmp_4 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_4)
      }
      // combi_stakes is written with encodeIntMap. loadBoards decodes it with decodeIntMap and
      // casts the result to Map<Int, Int>.
      val _tmp_5: String? = __numberConverters.encodeIntMap(entity.combiStakes)
      if (_tmp_5 == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmp_5)
      }
      // Parity and range choices, with their multipliers, are each optional: a null converter
      // result is stored as NULL and parsed back from null.
      val _tmp_6: String? = __stakeConverter.formatParity(entity.evenOdd)
      if (_tmp_6 == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmp_6)
      }
      val _tmp_7: String? = __numberConverters.formatDecimal(entity.evenOddMultiplier)
      if (_tmp_7 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_7)
      }
      val _tmp_8: String? = __stakeConverter.formatRange(entity.smallHigh)
      if (_tmp_8 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_8)
      }
      val _tmp_9: String? = __numberConverters.formatDecimal(entity.smallHighMultiplier)
      if (_tmp_9 == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmp_9)
      }
    }
  }

  /**
   * Writes one AddonEntity keyed by its ticket_id. With no nullif, the id is bound exactly as
   * given.
   */
  private val __insertAdapterOfAddonEntity: EntityInsertAdapter<AddonEntity> = object :
      EntityInsertAdapter<AddonEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `addons` (`ticket_id`,`lottery_tag`,`played`,`board_type`,`generated`,`numbers`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: AddonEntity) {
      statement.bindLong(1, entity.ticketId)
      statement.bindText(2, __lotteryTagConverter.formatTag(entity.lotteryTag))
      // played and generated are non-null and stored as 0 or 1; loadAddons treats any nonzero
      // value as true.
      val _tmp: Int = if (entity.played) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      statement.bindText(4, __ticketConverters.formatBoardType(entity.boardType))
      val _tmp_1: Int = if (entity.generated) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
      statement.bindText(6, __numberConverters.encodeIntList(entity.numbers))
    }
  }

  /**
   * Writes one syndicate_metadata row for the ticket named by ticketId.
   */
  private val __insertAdapterOfSyndicateMetadataEntity: EntityInsertAdapter<SyndicateMetadataEntity> =
      object : EntityInsertAdapter<SyndicateMetadataEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `syndicate_metadata` (`ticket_id`,`size`,`name`,`type`,`shares`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: SyndicateMetadataEntity) {
      statement.bindLong(1, entity.ticketId)
      // A size that converts to null is stored as NULL. loadSyndicateMetadata throws on a NULL
      // size or type, so such a row would make getTicketStore fail.
      val _tmp: String? = __syndicateSizeConverter.toValue(entity.size)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmp_1: String? = __syndicateTypeConverter.toValue(entity.type)
      if (_tmp_1 == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmp_1)
      }
      // shares is widened to Long here and narrowed back with toInt on read.
      statement.bindLong(5, entity.shares.toLong())
    }
  }

  /**
   * Adds each ticket's boards to the list already stored under its id in map, using one IN query.
   * Lists are appended in place, so a ticket with no boards keeps an empty list. For example, keys
   * {5, 9} produce IN (?,?) with 5 and 9 bound in that order.
   */
  private fun loadBoards(_connection: SQLiteConnection, map: LongSparseArray<ArrayList<BoardEntity>>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (map.size() > 999) {
      // Splits the keys into smaller maps and calls loadBoards again for each. This loader passes
      // true because its values are lists filled in place; the addon and metadata loaders pass
      // false because they replace their values with put.
      recursiveFetchLongSparseArray(map, true) { loadBoards(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `board_id`,`ticket_id`,`board_type`,`generated`,`primary_numbers`,`secondary_numbers`,`amount_multiplier`,`kings_game_played`,`lannoria_figures`,`combi_stakes`,`even_odd`,`even_odd_multiplier`,`small_high`,`small_high_multiplier` FROM `ticket_boards` WHERE `ticket_id` IN (")
    val _inputSize: Int = map.size()
    // Writes one comma-separated ? per key, so the number of placeholders matches the bind loop
    // below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in index order of the map, starting at argument 1.
    for (i in 0..<map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no ticket_id column, the method returns and leaves the lists untouched;
      // the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ticket_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the SELECT column order above; reordering that list requires
      // changing them too.
      val _columnIndexOfBoardId: Int = 0
      val _columnIndexOfTicketId: Int = 1
      val _columnIndexOfBoardType: Int = 2
      val _columnIndexOfIsGenerated: Int = 3
      val _columnIndexOfPrimaryNumbers: Int = 4
      val _columnIndexOfSecondaryNumbers: Int = 5
      val _columnIndexOfAmountMultiplier: Int = 6
      val _columnIndexOfKingGamePlayed: Int = 7
      val _columnIndexOfLannoriaFigures: Int = 8
      val _columnIndexOfCombiStakes: Int = 9
      val _columnIndexOfEvenOdd: Int = 10
      val _columnIndexOfEvenOddMultiplier: Int = 11
      val _columnIndexOfSmallHigh: Int = 12
      val _columnIndexOfSmallHighMultiplier: Int = 13
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A row whose ticket_id is not a key in map is skipped.
        val _tmpRelation: ArrayList<BoardEntity>? = map.get(_tmpKey)
        if (_tmpRelation != null) {
          // Nullable columns are checked with isNull before getText. A primary_numbers value that
          // decodes to null throws, which aborts the whole read.
          _tmpRelation.add(BoardEntity(boardId = _stmt.getLong(_columnIndexOfBoardId),
              ticketId = _stmt.getLong(_columnIndexOfTicketId),
              boardType = __ticketConverters.parseBoardType(_stmt.getText(_columnIndexOfBoardType)),
              generated = _stmt.getLong(_columnIndexOfIsGenerated).toInt() != 0,
              primaryNumbers =
              __numberConverters.decodeIntList(_stmt.getText(_columnIndexOfPrimaryNumbers))
                  ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL."),
              secondaryNumbers = if (_stmt.isNull(_columnIndexOfSecondaryNumbers)) null else __numberConverters.decodeIntList(_stmt.getText(_columnIndexOfSecondaryNumbers)),
              amountMultiplier =
              __numberConverters.parseDecimal(if (_stmt.isNull(_columnIndexOfAmountMultiplier)) null else _stmt.getText(_columnIndexOfAmountMultiplier)),
              kingGamePlayed = if (_stmt.isNull(_columnIndexOfKingGamePlayed)) null else _stmt.getLong(_columnIndexOfKingGamePlayed).toInt() != 0,
              lannoriaFigures =
              if (_stmt.isNull(_columnIndexOfLannoriaFigures)) null else __numberConverters.decodeIntList(_stmt.getText(_columnIndexOfLannoriaFigures)),
              combiStakes =
              if (_stmt.isNull(_columnIndexOfCombiStakes)) null else __numberConverters.decodeIntMap(_stmt.getText(_columnIndexOfCombiStakes)) as Map<Int, Int>?,
              evenOdd =
              __stakeConverter.parseParity(if (_stmt.isNull(_columnIndexOfEvenOdd)) null else _stmt.getText(_columnIndexOfEvenOdd)),
              evenOddMultiplier =
              __numberConverters.parseDecimal(if (_stmt.isNull(_columnIndexOfEvenOddMultiplier)) null else _stmt.getText(_columnIndexOfEvenOddMultiplier)),
              smallHigh =
              __stakeConverter.parseRange(if (_stmt.isNull(_columnIndexOfSmallHigh)) null else _stmt.getText(_columnIndexOfSmallHigh)),
              smallHighMultiplier =
              __numberConverters.parseDecimal(if (_stmt.isNull(_columnIndexOfSmallHighMultiplier)) null else _stmt.getText(_columnIndexOfSmallHighMultiplier))))
        }
      }
    } finally {
      // Closes the statement on every exit, including the early return and any decode error.
      _stmt.close()
    }
  }

  /**
   * Fills the addon slot for each ticket id in map. Every value starts as null and is replaced
   * with put, so a ticket with no addon row keeps null. If several rows share a ticket_id, the
   * last one stepped wins.
   */
  private fun loadAddons(_connection: SQLiteConnection, map: LongSparseArray<AddonEntity?>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (map.size() > 999) {
      // false is passed because results are written into the map with put instead of into existing
      // objects.
      recursiveFetchLongSparseArray(map, false) {
          loadAddons(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `ticket_id`,`lottery_tag`,`played`,`board_type`,`generated`,`numbers` FROM `addons` WHERE `ticket_id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0..<map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ticket_id")
      // If ticket_id is missing from the result, every slot stays null and getTicketStore sees no
      // addons.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTicketId: Int = 0
      val _columnIndexOfLotteryTag: Int = 1
      val _columnIndexOfIsPlayed: Int = 2
      val _columnIndexOfBoardType: Int = 3
      val _columnIndexOfIsGenerated: Int = 4
      val _columnIndexOfNumbers: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // containsKey is used instead of get because every value starts as null, so get could not
        // tell a requested key from a missing one.
        if (map.containsKey(_tmpKey)) {
          val _tmpRelation: AddonEntity = AddonEntity(ticketId =
              _stmt.getLong(_columnIndexOfTicketId),
              lotteryTag = __lotteryTagConverter.parseTag(_stmt.getText(_columnIndexOfLotteryTag)),
              played = _stmt.getLong(_columnIndexOfIsPlayed).toInt() != 0,
              boardType = __ticketConverters.parseBoardType(_stmt.getText(_columnIndexOfBoardType)),
              generated = _stmt.getLong(_columnIndexOfIsGenerated).toInt() != 0,
              numbers =
              __numberConverters.decodeIntList(_stmt.getText(_columnIndexOfNumbers))
                  ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL."))
          // Replaces the null placeholder with the decoded addon.
          map.put(_tmpKey, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the metadata slot for each ticket id in map, in the same way as loadAddons. A ticket
   * with no row keeps null, and getTicketStore rejects that.
   */
  private fun loadSyndicateMetadata(_connection: SQLiteConnection,
      map: LongSparseArray<SyndicateMetadataEntity?>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks
    if (map.size() > 999) {
      // false is passed for the same reason as in loadAddons: values are replaced, not mutated.
      recursiveFetchLongSparseArray(map, false) {
          loadSyndicateMetadata(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `ticket_id`,`size`,`name`,`type`,`shares` FROM `syndicate_metadata` WHERE `ticket_id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0..<map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ticket_id")
      // If ticket_id is missing, all slots stay null, so getTicketStore will throw for the ticket
      // it reads.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTicketId: Int = 0
      val _columnIndexOfSize: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfShares: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Requested keys start with null values, so membership is checked with containsKey.
        if (map.containsKey(_tmpKey)) {
          // size and type must decode to non-null values, or error throws and aborts the read;
          // name may be NULL.
          val _tmpRelation: SyndicateMetadataEntity = SyndicateMetadataEntity(ticketId =
              _stmt.getLong(_columnIndexOfTicketId),
              size =
              (if (_stmt.isNull(_columnIndexOfSize)) null else __syndicateSizeConverter.fromValue(_stmt.getText(_columnIndexOfSize)))
                  ?: error("Expected NON-NULL 'cz.garrimex.loterie.ticket.syndicate.SyndicateSize', but it was NULL."),
              name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
              type =
              (if (_stmt.isNull(_columnIndexOfType)) null else __syndicateTypeConverter.fromValue(_stmt.getText(_columnIndexOfType)))
                  ?: error("Expected NON-NULL 'cz.garrimex.loterie.ticket.syndicate.SyndicateType', but it was NULL."),
              shares = _stmt.getLong(_columnIndexOfShares).toInt())
          // Overwrites the placeholder, so with duplicate rows for one ticket the last row stepped
          // is kept.
          map.put(_tmpKey, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns a Flow that runs this read in a transaction and emits again whenever any of the four
   * listed tables changes. A write to boards, addons or metadata alone therefore also produces a
   * new value.
   */
  override fun getTicketStore(): Flow<SyndicateEntity?> = createFlow(__db, true,
      arrayOf("ticket_boards", "addons", "syndicate_metadata", "tickets")) { _connection ->
    val _sql: String = "SELECT `tickets`.`id` AS `id`, `tickets`.`name` AS `name`, `tickets`.`serial_number` AS `serial_number`, `tickets`.`lottery_tag` AS `lottery_tag`, `tickets`.`first_draw_date` AS `first_draw_date`, `tickets`.`first_draw_id` AS `first_draw_id`, `tickets`.`duration` AS `duration`, `tickets`.`draw_pattern` AS `draw_pattern`, `tickets`.`first_draw_pattern` AS `first_draw_pattern`, `tickets`.`prize_booster` AS `prize_booster`, `tickets`.`num_of_fully_generated_boards` AS `num_of_fully_generated_boards`, `tickets`.`subscription_end_draw_date` AS `subscription_end_draw_date`, `tickets`.`subscription_creation_date` AS `subscription_creation_date`, `tickets`.`is_active_subscription` AS `is_active_subscription`, `tickets`.`is_locked` AS `is_locked`, `tickets`.`torlaLinSelectedMultiplier` AS `torlaLinSelectedMultiplier`, `tickets`.`betting_flow` AS `betting_flow` FROM tickets LIMIT 1"
    // The statement is stepped twice: once to collect ids for the loaders, then again after reset
    // to build the entity.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _collectionBoards: LongSparseArray<ArrayList<BoardEntity>> = LongSparseArray()
      val _collectionAddon: LongSparseArray<AddonEntity?> = LongSparseArray()
      val _collectionMetadata: LongSparseArray<SyndicateMetadataEntity?> = LongSparseArray()
      // First pass: each selected id gets an empty board list and null addon and metadata slots,
      // which tell the loaders which ticket ids to query.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(0)
        if (!_collectionBoards.containsKey(_tmpKey)) {
          _collectionBoards.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: Long = _stmt.getLong(0)
        _collectionAddon.put(_tmpKey_1, null)
        val _tmpKey_2: Long = _stmt.getLong(0)
        _collectionMetadata.put(_tmpKey_2, null)
      }
      // Rewinds the statement so the same row can be read again after the loaders have run on this
      // connection.
      _stmt.reset()
      loadBoards(_connection, _collectionBoards)
      loadAddons(_connection, _collectionAddon)
      loadSyndicateMetadata(_connection, _collectionMetadata)
      // Indices follow the order of the aliased columns in the SELECT.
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
      // if, not while: only the first row becomes the result, matching LIMIT 1. When tickets is
      // empty, null is emitted.
      if (_stmt.step()) {
        val _tmpTicket: TicketEntity = TicketEntity(ticketId =
            _stmt.getLong(_columnIndexOfId),
            ticketName =
            if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),
            serialNumber =
            if (_stmt.isNull(_columnIndexOfSerialNumber)) null else _stmt.getText(_columnIndexOfSerialNumber),
            lotteryTag =
            __lotteryTagConverter.parseTag(_stmt.getText(_columnIndexOfLotteryTag)),
            firstDrawDate =
            __ticketConverters.parseDate(if (_stmt.isNull(_columnIndexOfFirstDrawDate)) null else _stmt.getText(_columnIndexOfFirstDrawDate)),
            firstDrawId = if (_stmt.isNull(_columnIndexOfFirstDrawId)) null else _stmt.getLong(_columnIndexOfFirstDrawId),
            duration = _stmt.getLong(_columnIndexOfDuration).toInt(),
            drawPattern =
            __ticketConverters.parseSelectionList(if (_stmt.isNull(_columnIndexOfDrawPattern)) null else _stmt.getText(_columnIndexOfDrawPattern)),
            firstDrawPattern =
            __ticketConverters.parseSelection(if (_stmt.isNull(_columnIndexOfFirstDrawPattern)) null else _stmt.getText(_columnIndexOfFirstDrawPattern)),
            prizeBooster = if (_stmt.isNull(_columnIndexOfPrizeBooster)) null else _stmt.getLong(_columnIndexOfPrizeBooster).toInt(),
            numOfFullyGeneratedBoards = _stmt.getLong(_columnIndexOfNumOfFullyGeneratedBoards).toInt(),
            subscriptionEndDrawDate =
            __ticketConverters.parseDate(if (_stmt.isNull(_columnIndexOfSubscriptionEndDrawDate)) null else _stmt.getText(_columnIndexOfSubscriptionEndDrawDate)),
            subscriptionCreationDate =
            __ticketConverters.parseDate(if (_stmt.isNull(_columnIndexOfSubscriptionCreationDate)) null else _stmt.getText(_columnIndexOfSubscriptionCreationDate)),
            isActiveSubscription = if (_stmt.isNull(_columnIndexOfIsActiveSubscription)) null else _stmt.getLong(_columnIndexOfIsActiveSubscription).toInt() != 0,
            isLocked = if (_stmt.isNull(_columnIndexOfIsLocked)) null else _stmt.getLong(_columnIndexOfIsLocked).toInt() != 0,
            dataForAnalytics = if (_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier) && _stmt.isNull(_columnIndexOfBettingFlow)) {
                  null } else {
                  // Built only when at least one flattened analytics column is non-null. A stored
                  // betting_flow that placementFromString does not know throws here.
                  AnalyticalDataDb(torlaLinSelectedMultiplier =
                  if (_stmt.isNull(_columnIndexOfTorlaLinSelectedMultiplier)) null else _stmt.getLong(_columnIndexOfTorlaLinSelectedMultiplier).toInt(),bettingFlow =
                      if (_stmt.isNull(_columnIndexOfBettingFlow)) null else placementFromString(_stmt.getText(_columnIndexOfBettingFlow)))
              })
          // The first pass created a list for this id, so the error cannot come from a missing
          // key; the list may be empty.
          val _tmpBoardsCollection: ArrayList<BoardEntity> =
              _collectionBoards.get(_stmt.getLong(_columnIndexOfId))
                  ?: error("Required value was null.")
          // The addon is optional; null means no addons row matched this ticket.
          val _tmpAddonCollection: AddonEntity? = _collectionAddon.get(_stmt.getLong(_columnIndexOfId))
          val _tmpMetadataCollection: SyndicateMetadataEntity? =
              _collectionMetadata.get(_stmt.getLong(_columnIndexOfId))
          // A ticket with no syndicate_metadata row makes this read throw, so the flow reports an
          // error instead of emitting a value.
          if (_tmpMetadataCollection == null) {
            throw IllegalStateException("Relationship item 'metadata' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'ticket_id'.")
          }
          SyndicateEntity(ticket = _tmpTicket, boards = _tmpBoardsCollection,
              addonEntity = _tmpAddonCollection, metadata = _tmpMetadataCollection)
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }

  /**
   * Runs the insert on a writable connection inside a transaction. Through INSERT OR REPLACE it
   * both adds and overwrites.
   */
  override suspend fun upsertAddon(addon: AddonEntity) {
    return performSuspending(__db, false, true) {
        `__connection` ->
          __insertAdapterOfAddonEntity.insert(`__connection`, addon)
    }
  }

  /**
   * Same write path as upsertAddon, with board_id 0 becoming NULL through the adapter's nullif.
   */
  override suspend fun upsertBoard(board: BoardEntity) {
    return performSuspending(__db, false, true) {
        `__connection` ->
          __insertAdapterOfBoardEntity.insert(`__connection`, board)
    }
  }

  /**
   * Returns the row id from insertAndReturnId, which callers can use as the ticket's id when they
   * passed 0.
   */
  protected override suspend fun insertTicket(ticket: TicketEntity): Long = performSuspending(__db,
      false, true) { `__connection` ->
          __insertAdapterOfTicketEntity.insertAndReturnId(__connection, ticket) }

  /**
   * Writes the given SyndicateMetadataEntity through the metadata adapter, replacing any
   * conflicting row.
   */
  override suspend fun persistBoards(metadata: SyndicateMetadataEntity) {
    return performSuspending(__db, false, true) {
        `__connection` ->
          __insertAdapterOfSyndicateMetadataEntity.insert(`__connection`, metadata)
    }
  }

  /**
   * Deletes only the tickets row with this id; an id with no row leaves the table unchanged. step
   * runs once because DELETE returns no rows.
   */
  override suspend fun deleteTicket(id: Long) {
    return performSuspending(__db, false, true) { __connection ->
      val _stmt: SQLiteStatement = __connection.prepare("DELETE FROM tickets WHERE id = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Wraps the inherited implementation in one transaction, so all of its writes commit or roll
   * back together.
   */
  override suspend fun updateBoards(syndicate: SyndicateEntity) {
    performInTransactionSuspending(__db) {
        super.updateBoards(syndicate = syndicate) }
  }

  /**
   * Inverse of placementToString. Any other string, including one written by a newer enum, throws
   * IllegalArgumentException.
   */
  private fun placementFromString(`value`: String): ProductPage = when (value) {
    "MAIN_PRODUCT_PAGE" -> ProductPage.MAIN_PRODUCT_PAGE
    "MAIN_PRODUCT_PAGE_BANNER" -> ProductPage.MAIN_PRODUCT_PAGE_BANNER
    "MAIN_PRODUCT_PAGE_LOW" -> ProductPage.MAIN_PRODUCT_PAGE_LOW
    "MAIN_PRODUCT_PAGE_HIGH" -> ProductPage.MAIN_PRODUCT_PAGE_HIGH
    "MAIN_MY_NUMBERS_DETAIL" -> ProductPage.MAIN_MY_NUMBERS_DETAIL
    "MAIN_CATEGORY_PAGE" -> ProductPage.MAIN_CATEGORY_PAGE
    "MAIN_MY_BETS" -> ProductPage.MAIN_MY_BETS
    "LAZY_BRAIN" -> ProductPage.LAZY_BRAIN
    "PHOTO_HELPER" -> ProductPage.PHOTO_HELPER
    "QUICK_TIPS" -> ProductPage.QUICK_TIPS
    "TILE_1" -> ProductPage.TILE_1
    "TILE_2" -> ProductPage.TILE_2
    "TILE_3" -> ProductPage.TILE_3
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  public companion object {
    /**
     * The converters are created as fields of this class, so none need to be supplied from
     * outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
