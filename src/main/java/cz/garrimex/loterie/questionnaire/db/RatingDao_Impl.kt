/*
 * Implements RatingDao against the rating table of a Room database. insert stores an id and
 * playerId pair, replacing any row with the same pair, and exists asks whether such a pair is
 * stored. Both are suspending calls through performSuspending: insert runs as a write inside a
 * transaction, and exists runs as a read-only query. The insert adapter is built once in the
 * constructor and reused for every insert.
 */
package cz.garrimex.loterie.questionnaire.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import rating2.RatingEntity
import rating2.RatingDao

@Suppress( "NAME_SHADOWING", "LocalVariableName", "RedundantVisibilityModifier",
        "ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "PrivatePropertyName",
        "LocalVariableName", "NAME_SHADOWING")
class RatingDao_Impl(
  __db: RoomDatabase,
) : RatingDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfRatingEntity: EntityInsertAdapter<RatingEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfRatingEntity = object : EntityInsertAdapter<RatingEntity>() {
      // OR REPLACE makes inserting an already stored id and playerId pair overwrite that row
      // instead of failing on the primary key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `rating` (`id`,`playerId`) VALUES (?,?)"

      // Bind indexes start at 1 and follow the column order of the INSERT statement.
      protected override fun bind(statement: SQLiteStatement, entity: RatingEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.playerId)
      }
    }
  }

  public override suspend fun insert(rating: RatingEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertionAdapterOfRatingEntity.insert(_connection, rating)
  }

  public override suspend fun exists(id: String, playerId: String): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT * FROM rating WHERE id = ? AND playerId = ?  LIMIT 1)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, playerId)
      try {
        val _result: Boolean
        // EXISTS yields one row holding 1 or 0; if no row comes back, the result still falls back
        // to false.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        // Closing in finally releases the statement even when stepping or reading throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * RatingDao needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
