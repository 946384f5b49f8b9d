/*
 * Stores and reads per-id ad-view counters in the ralverexAdViewsEntity table through Room's
 * suspending connection helper. Each method opens its own connection with performSuspending:
 * insert and the UPDATE run on a writable connection inside a transaction, and the lookup runs
 * read-only without one. A row holds an id, a total view count, a date and a today count. The date
 * is written as text and read back through the same LocalDateConverter, so both directions depend
 * on that converter's format.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ralverex.RalverexAdViewsEntity
import ralverex.LocalDateConverter
import java.time.LocalDate
import kotlin.reflect.KClass

/**
 * Room DAO for ralverexAdViewsEntity. One insert adapter and one LocalDateConverter are built here
 * and reused by every call.
 */
class RalverexAdViewsDao(__db: RoomDatabase) {
  private val __db: RoomDatabase

  private val __insertAdapterOfRalverexAdViewsEntity:
      EntityInsertAdapter<RalverexAdViewsEntity>

  /**
   * Turns LocalDate into a String when binding the insert and update, and turns the String back
   * into a LocalDate when rows are read.
   */
  private val __localDateConverter: LocalDateConverter = LocalDateConverter()
  init {
        this.__db = __db
        this.__insertAdapterOfRalverexAdViewsEntity = object :
            EntityInsertAdapter<RalverexAdViewsEntity>() {
          // OR REPLACE makes SQLite delete a row that conflicts on a unique key and write the new
          // one, so a repeated id overwrites the row instead of failing.
          protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ralverexAdViewsEntity` (`id`,`views`,`date`,`todayViews`) VALUES (?,?,?,?)"

          // Bind positions follow the column list in the query: 1 id, 2 views, 3 date, 4
          // todayViews. Int counts are widened to Long because the statement binds integers as
          // Long.
          protected override fun bind(statement: SQLiteStatement, entity: RalverexAdViewsEntity) {
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.views.toLong())
            val _tmpDate: String? = __localDateConverter.fromLocalDate(entity.date)
            // If the converter returns null, SQL NULL is stored, and findByCode fails later when
            // it reads that row.
            if (_tmpDate == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpDate)
            }
            statement.bindLong(4, entity.todayViews.toLong())
          }
        }
  }

  /**
   * Runs on a writable connection inside a transaction, with isReadOnly false and inTransaction
   * true.
   */
  public suspend fun insert(ralverexAdViews: RalverexAdViewsEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRalverexAdViewsEntity.insert(_connection, ralverexAdViews)
  }

  /**
   * Despite the find prefix, this overwrites views, todayViews and date on the row whose id
   * matches. If no row has that id, nothing changes and no error is raised.
   */
  public suspend fun findByDrawDate(
    views: Int,
    todayViews: Int,
    date: LocalDate,
    id: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE ralverexAdViewsEntity SET views = ?, todayViews = ?, date = ? WHERE id = ?"
    // use closes the prepared statement even when binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, views.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, todayViews.toLong())
      _argIndex = 3
      val _tmp: String? = __localDateConverter.fromLocalDate(date)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 4
      _stmt.bindText(_argIndex, id)
      // One step executes the UPDATE, and its Boolean result is not checked.
      _stmt.step()
    }
  }

  /**
   * Read-only and without a transaction. It returns every row with this id in the order SQLite
   * yields them, or an empty list when none match.
   */
  public suspend fun findByCode(id: String): List<RalverexAdViewsEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM ralverexAdViewsEntity WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // Column positions are resolved by name once, before the loop, and this throws if the result
      // has no column with that name.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfViews: Int = getColumnIndexOrThrow(_stmt, "views")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfTodayViews: Int = getColumnIndexOrThrow(_stmt, "todayViews")
      val _result: MutableList<RalverexAdViewsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: RalverexAdViewsEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpViews: Int
        // The count is read as a 64-bit Long and narrowed with toInt, so a stored 2147483648 comes
        // back as -2147483648.
        _tmpViews = _stmt.getLong(_columnIndexOfViews).toInt()
        val _tmpDate: LocalDate
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfDate)
        }
        // A NULL date column, or text the converter maps to null, reaches error(). That throws
        // IllegalStateException and aborts the whole query instead of skipping the row.
        val _tmp_1: LocalDate? = __localDateConverter.toLocalDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpDate = _tmp_1
        }
        val _tmpTodayViews: Int
        _tmpTodayViews = _stmt.getLong(_columnIndexOfTodayViews).toInt()
        _item = RalverexAdViewsEntity(_tmpId,_tmpViews,_tmpDate,_tmpTodayViews)
        _result.add(_item)
      }
      _result
    }
  }

  public companion object {
    /**
     * The list is empty, so callers need to supply no extra converter classes for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
