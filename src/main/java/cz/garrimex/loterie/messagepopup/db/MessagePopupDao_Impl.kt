/*
 * Runs MessagePopupDao's two operations on the Room database. insert binds an entity's seven
 * fields into an INSERT OR REPLACE statement through an insert adapter. get binds the id, steps
 * the query once and builds an entity from the row, or returns null when no row matches.
 */
package cz.garrimex.loterie.messagepopup.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "LocalVariableName", "RedundantVisibilityModifier", "ClassName")
class MessagePopupDao_Impl(
  __db: RoomDatabase,
) : MessagePopupDao {
  private val __db: RoomDatabase = __db

  private val __insertionAdapterOfMessagePopupEntity: EntityInsertAdapter<MessagePopupEntity> =
      object : EntityInsertAdapter<MessagePopupEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `message_popup` (`id`,`images`,`frequency`,`onboardedBefore`,`displayCount`,`text`,`deeplink`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MessagePopupEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.images)
      // Int fields are stored as SQLite integers: they are widened to Long here and narrowed back
      // with toInt in get.
      statement.bindLong(3, entity.frequency.toLong())
      // Nullable fields bind SQL NULL, and get turns a NULL column back into null instead of
      // reading it as text.
      entity.onboardedBefore?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
      statement.bindLong(5, entity.displayCount.toLong())
      entity.text?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
      entity.deeplink?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
    }
  }

  /**
   * The flags to performSuspending mark this as a write run in a transaction; get passes read-only
   * and no transaction.
   */
  public override suspend fun insert(entity: MessagePopupEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfMessagePopupEntity.insert(_connection, entity)
  }

  public override suspend fun get(id: String): MessagePopupEntity? {
    val _sql: String = "SELECT * FROM message_popup WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        // id is the table's primary key, so at most one row matches and a single step is enough.
        if (_stmt.step()) {
          MessagePopupEntity(
            id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
            images = _stmt.getText(getColumnIndexOrThrow(_stmt, "images")),
            frequency = _stmt.getLong(getColumnIndexOrThrow(_stmt, "frequency")).toInt(),
            onboardedBefore = getColumnIndexOrThrow(_stmt, "onboardedBefore").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
            displayCount = _stmt.getLong(getColumnIndexOrThrow(_stmt, "displayCount")).toInt(),
            text = getColumnIndexOrThrow(_stmt, "text").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
            deeplink = getColumnIndexOrThrow(_stmt, "deeplink").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
          )
        } else {
          null
        }
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
