/*
 * Keeps a set of expanded spot numbers in the expanded_spot table and exposes them as a stream.
 * Writes run through performSuspending as non-read-only work inside a transaction: emit inserts or
 * replaces one spot, prepare deletes every row, and select deletes the row for one spot. process
 * runs the inherited process logic inside one transaction. events returns a Flow that reruns the
 * SELECT whenever Room reports that expanded_spot has changed. Each helper prepares its statement,
 * steps it and closes it in finally, so the statement is released even when stepping throws.
 */
package cz.garrimex.loterie.drawinfo.results.table.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.stream.StreamSource
import app.expand.ExpandSpotRequest
import kotlinx.coroutines.flow.Flow

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class ExpandedSpotDaoImpl(
  __db: RoomDatabase,
) : StreamSource() {
  private val __db: RoomDatabase

  private val __insertAdapterOfExpandedSpotEntity: ExpandedSpotInsertionAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfExpandedSpotEntity = ExpandedSpotInsertionAdapter()
  }

  public override suspend fun emit(spot: ExpandSpotRequest) {
    performSuspending(__db, false, true) { __connection ->
      insertSpot(this@ExpandedSpotDaoImpl, spot, __connection)
    }
  }

  public override suspend fun prepare() {
    performSuspending(__db, false, true) { __connection ->
      execute("DELETE FROM expanded_spot", __connection)
    }
  }

  public override suspend fun process(spot: Int?) {
    // All database work done by the inherited process is committed together, or rolled back
    // together if it throws.
    performInTransactionSuspending(__db) {
      super@ExpandedSpotDaoImpl.process(spot)
    }
  }

  public override suspend fun select(spot: Int) {
    performSuspending(__db, false, true) { __connection ->
      executeWithSpot("DELETE FROM expanded_spot WHERE spot == ?", spot, __connection)
    }
  }

  public override fun events(): Flow<List<ExpandSpotRequest>> {
    val _sql: String = "SELECT `expanded_spot`.`spot` AS `spot` FROM expanded_spot"
    // Because expanded_spot is passed as the observed table, the Flow emits a fresh list after
    // each insert or delete on it; an empty table gives an empty list.
    return createFlow(__db, false, arrayOf("expanded_spot")) { __connection ->
      readSpots(_sql, __connection)
    }
  }

  /**
   * Executes the given SQL statement.
   *
   * @param sql SQL statement to be executed.
   */
  private fun execute(sql: String, __connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = __connection.prepare(sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Executes the given SQL statement with an integer parameter.
   *
   * @param sql SQL statement to be executed.
   */
  private fun executeWithSpot(
    sql: String,
    spot: Int,
    __connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(sql)
    try {
      // SQLite parameters are 1-based, so index 1 fills the single ? placeholder.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, spot.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun readSpots(_sql: String, __connection: SQLiteConnection): List<ExpandSpotRequest> {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      val _result: MutableList<ExpandSpotRequest> = mutableListOf()
      while (_stmt.step()) {
        val _item: ExpandSpotRequest
        val _tmpSpot: Int
        // Column 0 is the only selected column, spot, read as a long and narrowed back to Int.
        _tmpSpot = _stmt.getLong(0).toInt()
        _item = ExpandSpotRequest(_tmpSpot)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun insertSpot(
    dao: ExpandedSpotDaoImpl,
    __param_process: ExpandSpotRequest,
    __connection: SQLiteConnection,
  ) {
    dao.__insertAdapterOfExpandedSpotEntity.insert(__connection, __param_process)
  }

  private class ExpandedSpotInsertionAdapter : EntityInsertAdapter<ExpandSpotRequest>() {
    /**
     * Because spot is the primary key, OR REPLACE makes a repeated emit of the same spot replace
     * its row instead of failing, so each spot is stored at most once.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `expanded_spot` (`spot`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: ExpandSpotRequest) {
      statement.bindLong(1, entity.spot.toLong())
    }
  }

  public companion object {
    /**
     * Gives ExpandedSpotsDb_Impl an empty list when it registers no type converters for
     * StreamSource.
     */
    public fun <T : Any> emptyList(): List<T> = kotlin.collections.emptyList()
  }
}
