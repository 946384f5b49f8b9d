/*
 * Stores and reads soft info message rows in the soft_info_message table through the given Room
 * database. Rows are written by a reusable insert adapter, then looked up, edited and counted by
 * apiId, while the primary key is the separate id column. Each call runs its SQL inside
 * performSuspending and closes its prepared statement in a finally block, even when stepping
 * throws.
 */
package cz.garrimex.maintenance.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import maintenance.message.SoftInfoMessageDao
import maintenance.message.SoftInfoMessageEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SoftInfoMessageDaoImpl(
  __db: RoomDatabase,
) : SoftInfoMessageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSoftInfoMessageEntity: EntityInsertAdapter<SoftInfoMessageEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSoftInfoMessageEntity = object :
        EntityInsertAdapter<SoftInfoMessageEntity>() {
      // OR REPLACE means an entity whose id already exists overwrites that whole row, seen_counter
      // included.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `soft_info_message` (`apiId`,`text`,`frequency`,`seen_counter`,`id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SoftInfoMessageEntity) {
        // Indexes follow the column order in the INSERT text, and fetchCounter is written to
        // seen_counter.
        statement.bindText(1, entity.apiId)
        statement.bindText(2, entity.text)
        statement.bindLong(3, entity.frequency.toLong())
        statement.bindLong(4, entity.fetchCounter.toLong())
        // id fills the primary key. Reusing an apiId with a different id adds a second row
        // rather than replacing the first.
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  /**
   * All given entities are written in one write transaction; an empty call inserts nothing.
   */
  public override suspend fun insertAll(vararg info: SoftInfoMessageEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSoftInfoMessageEntity.insert(_connection, info)
  }

  /**
   * Returns null when no row has this apiId; if several rows share it, LIMIT 1 without ORDER BY
   * returns whichever row SQLite reaches first.
   */
  public override suspend fun selectByApiId(apiId: String): SoftInfoMessageEntity? {
    val _sql: String =
        "SELECT * FROM soft_info_message WHERE apiId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, apiId)
        // Throws if the result lacks a named column.
        val _columnIndexOfApiId: Int = getColumnIndexOrThrow(_stmt, "apiId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "frequency")
        val _columnIndexOfFetchCounter: Int = getColumnIndexOrThrow(_stmt, "seen_counter")
        val _columnIndexOfIdNew: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: SoftInfoMessageEntity?
        if (_stmt.step()) {
          val _tmpApiId: String
          _tmpApiId = _stmt.getText(_columnIndexOfApiId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpFrequency: Int
          // Stored integers are narrowed to Int, so a counter incremented past 2147483647 reads
          // back negative.
          _tmpFrequency = _stmt.getLong(_columnIndexOfFrequency).toInt()
          val _tmpFetchCounter: Int
          _tmpFetchCounter = _stmt.getLong(_columnIndexOfFetchCounter).toInt()
          val _tmpIdNew: Int
          _tmpIdNew = _stmt.getLong(_columnIndexOfIdNew).toInt()
          _result = SoftInfoMessageEntity(apiId = _tmpApiId, text = _tmpText, frequency = _tmpFrequency, fetchCounter = _tmpFetchCounter, id = _tmpIdNew)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The id argument is matched against apiId, not the id column; every row with that apiId
   * changes, none if it is unknown, and seen_counter stays as it was.
   */
  public override suspend fun updateTextAndFrequency(
    id: String,
    text: String,
    frequency: Int,
  ): Unit {
    val _sql: String =
        "UPDATE soft_info_message SET text = ?, frequency = ? WHERE apiId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, text)
        _argIndex = 2
        _stmt.bindLong(_argIndex, frequency.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateSeenCounter(id: String): Unit {
    val _sql: String =
        "UPDATE soft_info_message SET seen_counter = seen_counter + 1 WHERE apiId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to String or Int.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
