/*
 * Reads and writes rows of the heat_number table, each pairing a number with a lottery tag and a
 * heat level. Two mappers turn tags and heat levels into text for binding, and back into objects
 * when rows are read; every query shares the same two mappers. Writes run through
 * performSuspending in a write transaction, so an insert of a whole list or a delete by tag
 * commits or fails as one unit. Reads use a read-only connection and build a fresh list on each
 * call. replaceNumbers and reloadNumbers wrap the interface's default logic in one outer
 * transaction.
 */
package cz.garrimex.loterie.ticketui.board.statistics.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevel
import app.heatmap.HeatLevelMapper
import app.heatmap.LotteryTagMapper
import app.heatmap.NumberItem
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class HeatNumberDaoImpl(private val database: RoomDatabase) : NumberItemDao {
    private val lotteryTagConverter = LotteryTagMapper()
    private val heatLevelConverter = HeatLevelMapper()
    /**
     * Shared by every insert. Under INSERT OR REPLACE, a row that clashes with an existing primary
     * or unique key replaces that row instead of raising a conflict error.
     */
    private val insertionAdapter = object : EntityInsertAdapter<NumberItem>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `heat_number` (`number`,`lotteryTag`,`heatLevel`) VALUES (?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: NumberItem) {
            statement.bindLong(1, entity.number.toLong())
            val _tag: String? = lotteryTagConverter.toTagString(entity.lotteryTag)
            // A null from the mapper is stored as SQL NULL. The `lotteryTag = ?` queries never
            // find such a row again, because NULL never compares equal to anything.
            if (_tag == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tag)
            }
            val _value: String? = heatLevelConverter.toLabel(entity.heatLevel)
            // The heat level follows the same rule: a null label is stored as NULL, and reading it
            // back fails unless fromLabel maps null to a level.
            if (_value == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _value)
            }
        }
    }

    /**
     * The whole list goes in inside one write transaction. If binding or inserting any item
     * throws, the transaction rolls back and no item from the list is kept.
     */
    override suspend fun insertNumbers(numbers: List<NumberItem>) = performSuspending(database,
        isReadOnly = false, inTransaction = true) { _connection ->
        insertHeatNumbers(numbers, _connection)
    }

    /**
     * Returns every row whose stored tag text equals the tag's mapped string. For a tag that maps
     * to null, the bound NULL matches no row, so the result is an empty list.
     */
    public override suspend fun loadNumbers(lotteryTag: LotteryTag): List<NumberItem> {
        val _sql: String = "SELECT * FROM heat_number WHERE lotteryTag = ?"
        return performSuspending(database, isReadOnly = true, inTransaction = false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _tag: String? = lotteryTagConverter.toTagString(lotteryTag)
                if (_tag == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tag)
                }
                // Indices are looked up by name because SELECT * leaves column order to the table
                // definition. A missing column throws here instead of letting the loop read the
                // wrong one.
                val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
                val _cursorIndexOfLotteryTag: Int = getColumnIndexOrThrow(_stmt, "lotteryTag")
                val _cursorIndexOfHeatLevel: Int = getColumnIndexOrThrow(_stmt, "heatLevel")
                val _result: MutableList<NumberItem> = mutableListOf()
                // step() moves one row forward and returns false past the last row, so a query
                // with no matches leaves _result empty.
                while (_stmt.step()) {
                    val _item: NumberItem
                    val _tmpNumber: Int
                    // Numbers are written from an Int, so narrowing back with toInt returns the
                    // same value for rows this DAO inserted.
                    _tmpNumber = _stmt.getLong(_cursorIndexOfNumber).toInt()
                    val _tmpLotteryTag: LotteryTag
                    val _tmp: String?
                    if (_stmt.isNull(_cursorIndexOfLotteryTag)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndexOfLotteryTag)
                    }
                    // A NULL cell reaches the mapper as null. If the mapper finds no tag, error()
                    // throws IllegalStateException and the whole load fails; no partial list is
                    // returned.
                    val _tmp_1: LotteryTag? = lotteryTagConverter.findLotteryTag(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'cz.garrimex.loterie.lottery.LotteryTag', but it was NULL.")
                    } else {
                        _tmpLotteryTag = _tmp_1
                    }
                    val _tmpHeatLevel: HeatLevel
                    val _tmp_2: String?
                    if (_stmt.isNull(_cursorIndexOfHeatLevel)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_cursorIndexOfHeatLevel)
                    }
                    val _tmp_3: HeatLevel? = heatLevelConverter.fromLabel(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'cz.garrimex.loterie.ticketui.board.statistics.HeatLevel', but it was NULL.")
                    } else {
                        _tmpHeatLevel = _tmp_3
                    }
                    _item = NumberItem(_tmpNumber, _tmpLotteryTag, _tmpHeatLevel)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when error() throws
                // partway through the rows.
                _stmt.close()
            }
        }
    }

    /**
     * Runs the same query and row decoding as loadNumbers, step for step, so a change to the
     * table's columns has to be made in both.
     */
    suspend fun getNumbersByTag(lotteryTag: LotteryTag): List<NumberItem>  {
        val _sql: String = "SELECT * FROM heat_number WHERE lotteryTag = ?"
        return performSuspending(database, isReadOnly = true, inTransaction = false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _tag: String? = lotteryTagConverter.toTagString(lotteryTag)
                if (_tag == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tag)
                }
                val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
                val _cursorIndexOfLotteryTag: Int = getColumnIndexOrThrow(_stmt, "lotteryTag")
                val _cursorIndexOfHeatLevel: Int = getColumnIndexOrThrow(_stmt, "heatLevel")
                val _result: MutableList<NumberItem> = mutableListOf()
                while (_stmt.step()) {
                    val _item: NumberItem
                    val _tmpNumber: Int
                    _tmpNumber = _stmt.getLong(_cursorIndexOfNumber).toInt()
                    val _tmpLotteryTag: LotteryTag
                    val _tmp: String?
                    if (_stmt.isNull(_cursorIndexOfLotteryTag)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndexOfLotteryTag)
                    }
                    val _tmp_1: LotteryTag? = lotteryTagConverter.findLotteryTag(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'cz.garrimex.loterie.lottery.LotteryTag', but it was NULL.")
                    } else {
                        _tmpLotteryTag = _tmp_1
                    }
                    val _tmpHeatLevel: HeatLevel
                    val _tmp_2: String?
                    if (_stmt.isNull(_cursorIndexOfHeatLevel)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_cursorIndexOfHeatLevel)
                    }
                    val _tmp_3: HeatLevel? = heatLevelConverter.fromLabel(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'cz.garrimex.loterie.ticketui.board.statistics.HeatLevel', but it was NULL.")
                    } else {
                        _tmpHeatLevel = _tmp_3
                    }
                    _item = NumberItem(_tmpNumber, _tmpLotteryTag, _tmpHeatLevel)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row carrying the mapped tag inside a write transaction; one step() executes
     * the DELETE. A tag that maps to null deletes nothing, because `= NULL` is never true.
     */
    override suspend fun deleteNumbers(lotteryTag: LotteryTag): Unit = performSuspending(database,
        isReadOnly = false, inTransaction = true) { _connection ->
        val _sql: String = "DELETE FROM heat_number WHERE lotteryTag = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _tag: String? = lotteryTagConverter.toTagString(lotteryTag)
            if (_tag == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, _tag)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // The interface's second delete by tag runs the same statement.
    override suspend fun deleteNumbersByTag(tag: LotteryTag) = deleteNumbers(tag)

    // Runs the interface's default implementation inside one transaction.
    override suspend fun replaceNumbers(
        newNumbers: List<NumberItem>,
        lotteryTag: LotteryTag
    ) = performInTransactionSuspending(database) {
        // If the default body throws, the exception leaves the transaction block and all of its
        // writes are rolled back together.
        super.replaceNumbers(newNumbers, lotteryTag)
    }

    // Runs the interface's default delete, insert and reload inside one transaction.
    override suspend fun reloadNumbers(
        numbers: List<NumberItem>,
        tag: LotteryTag
    ) = performInTransactionSuspending(database) {
        super.reloadNumbers(numbers, tag)
    }

    /**
     * Uses the connection that performSuspending handed in, so the insert joins that call's
     * transaction instead of opening another.
     */
    private fun insertHeatNumbers(numbers: List<NumberItem>, _connection: SQLiteConnection) {
        insertionAdapter.insert(_connection, numbers)
    }

    companion object {
        /**
         * Calls the standard-library function by its full name. An unqualified emptyList() here
         * would resolve to this same member and call itself endlessly.
         */
        fun emptyList(): List<KClass<*>> = kotlin.collections.emptyList()
    }
}
