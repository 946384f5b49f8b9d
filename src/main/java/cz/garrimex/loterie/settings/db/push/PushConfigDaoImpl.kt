/*
 * Maps rows of the push_config table to PushConfigEntity objects and back, using Room connection
 * helpers. Writes go through a replace-on-conflict insert adapter or a parameterized delete. Reads
 * bind the tag as text and turn the integer flag columns back into booleans, where any non-zero
 * value is true. One LotteryTagMapper instance converts the tag in both directions, so insert,
 * delete and lookup all agree on the stored text. observeAll returns a Flow that reruns its query
 * when push_config changes, and saveConfig runs the base class's logic inside a single
 * transaction.
 */
package cz.garrimex.loterie.settings.db.push

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.events.LotteryTagMapper
import androidx.room.coroutines.createFlow
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import cz.garrimex.loterie.settings.model.PushConfigEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
class PushConfigDaoImpl(
    private val __db: RoomDatabase,
) : PushConfigDao() {
    /**
     * Shared by the bind path and both read paths. A tag the mapper turns into null is stored as
     * SQL NULL, and a NULL column is passed back through fromTagValue as null.
     */
    private val lotteryTagConverter = LotteryTagMapper()

    /**
     * With INSERT OR REPLACE, a row that conflicts on a unique or primary key is deleted and
     * replaced instead of making the insert fail.
     */
    private val __insertAdapterOfPushConfigEntity: EntityInsertAdapter<PushConfigEntity> =
        object : EntityInsertAdapter<PushConfigEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `push_config` (`lotteryTag`,`isResultEnabled`,`isRemindEnabled`,`isExtraEnabled`,`hour`) VALUES (?,?,?,?,?)"

            // Bind positions 1 to 5 follow the column order in createQuery, so reordering the
            // columns there means renumbering here.
            protected override fun bind(statement: SQLiteStatement, entity: PushConfigEntity) {
                val _tmp: String? = lotteryTagConverter.toTagValue(entity.lotteryTag)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                // Booleans are stored as 1 or 0. The read paths treat any non-zero value as true,
                // so a stored 2 would also read back as true.
                val _tmp_1: Int = if (entity.isResultEnabled) 1 else 0
                statement.bindLong(2, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isRemindEnabled) 1 else 0
                statement.bindLong(3, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.isExtraEnabled) 1 else 0
                statement.bindLong(4, _tmp_3.toLong())
                // hour is widened to Long for binding and narrowed back with toInt when read.
                statement.bindLong(5, entity.hour.toLong())
            }
        }

    /**
     * Unlike the other members, this blocks the calling thread while the write transaction runs,
     * so it must not be called on a thread that cannot block.
     */
    override fun insertConfig(pushConfig: PushConfigEntity): Unit = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true
    ) { _connection ->
        __insertAdapterOfPushConfigEntity.insert(_connection, pushConfig)
    }

    /**
     * Removes every row whose tag text equals the mapped tag. If no row matches, nothing changes.
     * A tag mapped to null binds NULL, and "= NULL" matches no row in SQL, so nothing is deleted.
     */
    public override suspend fun deleteConfig(lotteryTag: LotteryTag): Unit =
        performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection
            ->
            val _sql: String = "DELETE FROM push_config WHERE push_config.lotteryTag = ?"
            _connection.prepare(_sql).use { _stmt ->
                val _argIndex: Int = 1
                val _tmp: String? = lotteryTagConverter.toTagValue(lotteryTag)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // A single step executes the DELETE. The statement returns no rows, so the result
                // is ignored.
                _stmt.step()
            }
        }

    /**
     * Read-only and outside a transaction. LIMIT 1 caps the result at one row even if several rows
     * share the tag.
     */
    public override suspend fun findConfig(lotteryTag: LotteryTag): PushConfigEntity? =
        performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false
        ) { _connection ->
            val _sql: String = "SELECT * FROM push_config WHERE push_config.lotteryTag = ? LIMIT 1"
            _connection.prepare(_sql).use { _stmt ->
                val _argIndex: Int = 1
                // With a null tag no row can match, so the call returns null.
                val _tmp: String? = lotteryTagConverter.toTagValue(lotteryTag)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // Column positions are looked up by name because SELECT * leaves the order to the
                // table definition. A missing column throws instead of reading the wrong slot.
                val _columnIndexOfLotteryTag: Int =
                    getColumnIndexOrThrow(_stmt, "lotteryTag")
                val _columnIndexOfIsResultEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "isResultEnabled")
                val _columnIndexOfIsRemindEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "isRemindEnabled")
                val _columnIndexOfIsExtraEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "isExtraEnabled")
                val _columnIndexOfHour: Int = getColumnIndexOrThrow(_stmt, "hour")
                val _result: PushConfigEntity?
                // No matching row gives null.
                if (_stmt.step()) {
                    val _tmpLotteryTag: LotteryTag?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfLotteryTag)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfLotteryTag)
                    }
                    // The tag is read as nullable text and mapped back, so a NULL column produces
                    // a null lotteryTag.
                    _tmpLotteryTag = lotteryTagConverter.fromTagValue(_tmp_1)
                    val _tmpIsResultEnabled: Boolean
                    val _tmp_2: Int
                    // Example: a stored 1 gives true, 0 gives false, and 5 gives true.
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsResultEnabled).toInt()
                    _tmpIsResultEnabled = _tmp_2 != 0
                    val _tmpIsRemindEnabled: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsRemindEnabled).toInt()
                    _tmpIsRemindEnabled = _tmp_3 != 0
                    val _tmpIsExtraEnabled: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsExtraEnabled).toInt()
                    _tmpIsExtraEnabled = _tmp_4 != 0
                    val _tmpHour: Int
                    _tmpHour = _stmt.getLong(_columnIndexOfHour).toInt()
                    _result =
                        PushConfigEntity(_tmpLotteryTag, _tmpIsResultEnabled, _tmpIsRemindEnabled, _tmpIsExtraEnabled, _tmpHour)
                } else {
                    _result = null
                }
                _result
            }
        }

    /**
     * Columns are listed explicitly with aliases, so their positions are fixed rather than looked
     * up.
     */
    public override fun observeAll(): Flow<List<PushConfigEntity>> {
        val _sql: String =
            "SELECT `push_config`.`lotteryTag` AS `lotteryTag`, `push_config`.`isResultEnabled` AS `isResultEnabled`, `push_config`.`isRemindEnabled` AS `isRemindEnabled`, `push_config`.`isExtraEnabled` AS `isExtraEnabled`, `push_config`.`hour` AS `hour` FROM push_config"
        return createFlow(
            db = __db,
            inTransaction = false,
            tableNames = arrayOf("push_config")
        ) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfLotteryTag: Int = 0
                // These fixed indexes must follow the order of the SELECT list above: lotteryTag
                // 0, isResultEnabled 1, isRemindEnabled 2, isExtraEnabled 3, hour 4.
                val _columnIndexOfIsResultEnabled: Int = 1
                val _columnIndexOfIsRemindEnabled: Int = 2
                val _columnIndexOfIsExtraEnabled: Int = 3
                val _columnIndexOfHour: Int = 4
                // Collects every row, one entity per step. An empty table emits an empty list, not
                // null.
                buildList {
                    while (_stmt.step()) {
                        val _tmpLotteryTag: LotteryTag?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfLotteryTag)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfLotteryTag)
                        }
                        _tmpLotteryTag = lotteryTagConverter.fromTagValue(_tmp)
                        val _tmpIsResultEnabled: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsResultEnabled).toInt()
                        _tmpIsResultEnabled = _tmp_1 != 0
                        val _tmpIsRemindEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsRemindEnabled).toInt()
                        _tmpIsRemindEnabled = _tmp_2 != 0
                        val _tmpIsExtraEnabled: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsExtraEnabled).toInt()
                        _tmpIsExtraEnabled = _tmp_3 != 0
                        val _tmpHour: Int
                        _tmpHour = _stmt.getLong(_columnIndexOfHour).toInt()
                        add(PushConfigEntity(_tmpLotteryTag, _tmpIsResultEnabled, _tmpIsRemindEnabled, _tmpIsExtraEnabled, _tmpHour))
                    }
                }
            }
        }
    }

    // Runs the base implementation inside a database transaction.
    public override suspend fun saveConfig(pushConfig: PushConfigEntity): Unit =
        performInTransactionSuspending(__db) {
            // The qualified super call reaches PushConfigDao's own implementation. A plain
            // saveConfig call here would recurse into this override.
            super@PushConfigDaoImpl.saveConfig(pushConfig)
        }

    public companion object {
        /**
         * The list is empty because the only converter used, LotteryTagMapper, is built inside
         * this class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
