/*
 * Reads and writes rows of the ralverexAdEntity table for RalverexAdDao, running each query
 * through performSuspending on a connection from the database given to the constructor. Writes go
 * through one insert adapter that binds an entity's ten fields, turning the lottery tag and
 * minimum bet into text with the two converter fields. Reads bind parameters, resolve column
 * indexes by name, then step through rows and rebuild entities, parsing text back with the same
 * converters. Each statement is closed in a finally block, so it is released even when reading or
 * parsing throws.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cz.garrimex.loterie.lottery.LotteryTag
import ralverex.RalverexAdEntity
import java.math.BigDecimal
import app.json.JsonConverter
import kotlin.reflect.KClass
import app.data.source.LotteryTagConverter

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith")
internal class RalverexAdDao_Impl(
  __db: RoomDatabase,
) : RalverexAdDao() {
  /**
   * Turns a LotteryTag into the text stored in lottery_tag and back again; findByLottery matches
   * only rows whose text equals formatTag of the query tag, so inserts and queries must share this
   * converter.
   */
  private val tagConverter: LotteryTagConverter = LotteryTagConverter()

  /**
   * Keeps minBet as TEXT, using formatDecimal when binding on insert and parseDecimal when
   * reading, so the value read back is whatever parseDecimal makes of the stored text.
   */
  private val decimalConverter: JsonConverter = JsonConverter()

  private val __db: RoomDatabase

  private val __insertAdapterOfRalverexAdEntity: EntityInsertAdapter<RalverexAdEntity>
  init {
    this.__db = __db
    // Built once per DAO and reused by every insert call, which prepares createQuery's SQL and
    // calls bind for each entity in the list.
    this.__insertAdapterOfRalverexAdEntity = object : EntityInsertAdapter<RalverexAdEntity>() {
      // OR REPLACE makes an entity whose id already exists overwrite that row instead of failing
      // on the primary key; the column order here fixes the placeholder numbers used in bind.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ralverexAdEntity` (`id`,`lottery_tag`,`backgroundUrl`,`cta`,`deeplink`,`message`,`minBet`,`title`,`viewLimit`,`dayViewLimit`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and follow the column list in createQuery, so reordering
      // one without the other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: RalverexAdEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, tagConverter.formatTag(entity.lottery))
        statement.bindText(3, entity.backgroundUrl)
        statement.bindText(4, entity.cta)
        statement.bindText(5, entity.deeplink)
        statement.bindText(6, entity.message)
        statement.bindText(7, decimalConverter.formatDecimal(entity.minBet))
        statement.bindText(8, entity.title)
        // Int limits widen to Long for the INTEGER binding, so nothing is lost on the way in.
        statement.bindLong(9, entity.viewLimit.toLong())
        statement.bindLong(10, entity.dayViewLimit.toLong())
      }
    }
  }

  // Counts the stored ads that have a lottery tag.
  public override suspend fun findAll(): Int = performSuspending(__db, true, false) { _connection ->
    val _result: Int
    // COUNT over a NOT NULL column counts every row, and the true flag passed to performSuspending
    // marks this as a read that runs outside a transaction.
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(lottery_tag) FROM ralverexAdEntity")
    try {
      // An aggregate query yields one row even on an empty table, so step() is true and the count
      // is 0; the else branch covers only a result with no row.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up the row whose primary key id equals ticketId, so at most one row matches; when none
   * does, error throws IllegalStateException instead of returning null.
   */
  public override suspend fun findByTicketId(ticketId: String): RalverexAdEntity = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM ralverexAdEntity WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, ticketId)
      // Indexes are resolved by name once, before stepping, and getColumnIndexOrThrow throws when
      // the result lacks a column, so SELECT * must still return all ten entity columns.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLottery: Int = getColumnIndexOrThrow(_stmt, "lottery_tag")
      val _columnIndexOfBackgroundUrl: Int = getColumnIndexOrThrow(_stmt, "backgroundUrl")
      val _columnIndexOfCta: Int = getColumnIndexOrThrow(_stmt, "cta")
      val _columnIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "deeplink")
      val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
      val _columnIndexOfMinBet: Int = getColumnIndexOrThrow(_stmt, "minBet")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfViewLimit: Int = getColumnIndexOrThrow(_stmt, "viewLimit")
      val _columnIndexOfDayViewLimit: Int = getColumnIndexOrThrow(_stmt, "dayViewLimit")
      val _result: RalverexAdEntity
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpLottery: LotteryTag
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfLottery)
        _tmpLottery = tagConverter.parseTag(_tmp)
        val _tmpBackgroundUrl: String
        _tmpBackgroundUrl = _stmt.getText(_columnIndexOfBackgroundUrl)
        val _tmpCta: String
        _tmpCta = _stmt.getText(_columnIndexOfCta)
        val _tmpDeeplink: String
        _tmpDeeplink = _stmt.getText(_columnIndexOfDeeplink)
        val _tmpMessage: String
        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
        val _tmpMinBet: BigDecimal
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfMinBet)
        _tmpMinBet = decimalConverter.parseDecimal(_tmp_1)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpViewLimit: Int
        // toInt keeps the low 32 bits of the stored Long: a stored 3000000000 would come back as
        // -1294967296, while values written through bind are Ints and round-trip unchanged.
        _tmpViewLimit = _stmt.getLong(_columnIndexOfViewLimit).toInt()
        val _tmpDayViewLimit: Int
        _tmpDayViewLimit = _stmt.getLong(_columnIndexOfDayViewLimit).toInt()
        _result = RalverexAdEntity(_tmpId, _tmpLottery, _tmpBackgroundUrl, _tmpCta, _tmpDeeplink,
            _tmpMessage, _tmpMinBet, _tmpTitle, _tmpViewLimit, _tmpDayViewLimit)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdEntity>.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every ad whose lottery_tag text equals formatTag(tag), in no set order; no match
   * yields an empty list, not an error.
   */
  public override suspend fun findByLottery(tag: LotteryTag): List<RalverexAdEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM ralverexAdEntity WHERE lottery_tag = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tagConverter.formatTag(tag))
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLottery: Int = getColumnIndexOrThrow(_stmt, "lottery_tag")
      val _columnIndexOfBackgroundUrl: Int = getColumnIndexOrThrow(_stmt, "backgroundUrl")
      val _columnIndexOfCta: Int = getColumnIndexOrThrow(_stmt, "cta")
      val _columnIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "deeplink")
      val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
      val _columnIndexOfMinBet: Int = getColumnIndexOrThrow(_stmt, "minBet")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfViewLimit: Int = getColumnIndexOrThrow(_stmt, "viewLimit")
      val _columnIndexOfDayViewLimit: Int = getColumnIndexOrThrow(_stmt, "dayViewLimit")
      val _result: MutableList<RalverexAdEntity> = mutableListOf()
      // Each step() advances one row and builds one entity from the indexes found above; the loop
      // ends when step() returns false.
      while (_stmt.step()) {
        val _item: RalverexAdEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpLottery: LotteryTag
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfLottery)
        _tmpLottery = tagConverter.parseTag(_tmp)
        val _tmpBackgroundUrl: String
        _tmpBackgroundUrl = _stmt.getText(_columnIndexOfBackgroundUrl)
        val _tmpCta: String
        _tmpCta = _stmt.getText(_columnIndexOfCta)
        val _tmpDeeplink: String
        _tmpDeeplink = _stmt.getText(_columnIndexOfDeeplink)
        val _tmpMessage: String
        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
        val _tmpMinBet: BigDecimal
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfMinBet)
        _tmpMinBet = decimalConverter.parseDecimal(_tmp_1)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpViewLimit: Int
        _tmpViewLimit = _stmt.getLong(_columnIndexOfViewLimit).toInt()
        val _tmpDayViewLimit: Int
        _tmpDayViewLimit = _stmt.getLong(_columnIndexOfDayViewLimit).toInt()
        _item = RalverexAdEntity(_tmpId, _tmpLottery, _tmpBackgroundUrl, _tmpCta, _tmpDeeplink,
            _tmpMessage, _tmpMinBet, _tmpTitle, _tmpViewLimit, _tmpDayViewLimit)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  // Inserts the given ads, replacing ones with the same id.
  public override suspend fun findByIds(list: List<RalverexAdEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRalverexAdEntity.insert(_connection, list)
  }

  /**
   * Tells Room that this DAO needs no type converter classes; RalverexAdDb_Impl passes this empty
   * list on in getRequiredTypeConverterClasses.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
