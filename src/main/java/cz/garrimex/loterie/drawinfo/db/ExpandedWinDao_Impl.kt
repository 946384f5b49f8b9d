/*
 * Stores draw ids in the expanded_win table through Room. Every write runs through
 * performSuspending as a non-read-only call inside a transaction. observe returns a Flow that Room
 * runs again whenever the invalidation tracker reports a change to expanded_win.
 */
package cz.garrimex.loterie.drawinfo.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.selvovik.data.ExpandedSelvoVikEntity
import app.selvovik.data.ExpandedSelvoVikDao
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION", "ktlint")
class ExpandedWinDao_Impl(
  __db: RoomDatabase,
) : ExpandedSelvoVikDao()  {
  private val __db: RoomDatabase

  private val __insertAdapterOfExpandedSelvoVikEntity: EntityInsertAdapter<ExpandedSelvoVikEntity>

  init {
    this.__db = __db
    // draw_id is the primary key, so under OR ABORT saving an id that is already stored fails with
    // a constraint error instead of adding a row.
    this.__insertAdapterOfExpandedSelvoVikEntity = object : EntityInsertAdapter<ExpandedSelvoVikEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `expanded_win` (`draw_id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExpandedSelvoVikEntity) {
        statement.bindLong(1, entity.drawId)
      }
    }
  }

  override suspend fun save(drawId: ExpandedSelvoVikEntity) = 
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpandedSelvoVikEntity.insert(_connection, drawId)
  }

  /**
   * Despite the name, this deletes every row in expanded_win and returns nothing.
   */
  override suspend fun fetchAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM expanded_win")
    // The finally block closes the statement even when step throws.
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only the row whose draw_id equals value; an id that is not stored deletes nothing.
   */
  override suspend fun fetchByDrawId(value: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM expanded_win WHERE draw_id == ?")
    try {
      // SQLite placeholders are numbered from 1.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, value)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override fun observe(): Flow<List<ExpandedSelvoVikEntity>> {
    val _sql: String = "SELECT `expanded_win`.`draw_id` AS `draw_id` FROM expanded_win"
    // inTransaction is false and only expanded_win is watched; an empty table emits an empty list.
    return createFlow(__db, false, arrayOf("expanded_win"),
        fun(_connection: SQLiteConnection): List<ExpandedSelvoVikEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ExpandedSelvoVikEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExpandedSelvoVikEntity
          val _tmpDraw_id: Long
          // Column 0 is draw_id, the only selected column.
          _tmpDraw_id = _stmt.getLong(0)
          _item = ExpandedSelvoVikEntity(_tmpDraw_id)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * The entity has only a Long column, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
