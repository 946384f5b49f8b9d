/*
 * Stores and reads draw options in the draw_option table through Room's SQLite connection API. An
 * insert adapter turns the lottery tag, draw names, option type and subscription end date into
 * text and the flag into an integer. Both readers reverse those conversions with the same three
 * converters. fetch() empties the table, fetchWithCache writes one entity, and observe and refresh
 * each return only the first row the query yields. observe returns it as a Flow that re-runs when
 * draw_option changes; refresh returns it from a one-off suspend read.
 */
package cz.garrimex.loterie.ticketui.draw.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.data.source.DataConverter
import app.data.source.LotteryTagConverter
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.DrawName
import app.data.source2.DrawOptionsJsonConverter
import app.data.source2.ResultSource
import draw.options.DrawOptionsEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import kotlin.reflect.KClass
import app.observable2.OptionType
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The three converters are created once per DAO and shared by the insert adapter and both readers,
 * so changing one encoding changes writes and reads alike.
 */
class DrawOptionDaoImpl(private val database: RoomDatabase) : ResultSource {
    private val lotteryTagConverter = LotteryTagConverter()

    private val drawNameConverter = DrawOptionsJsonConverter()

    private val localDateConverter = DataConverter()

    /**
     * id is the table's primary key, so under INSERT OR REPLACE, writing an entity whose id
     * already exists replaces that row instead of adding a second one.
     */
    private val insertionAdapter = object : EntityInsertAdapter<DrawOptionsEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `draw_option` (`id`,`lottery_tag`,`duration`,`draw_names`,`option_type`,`subscription_end_date`,`is_subscription`,`prize_booster`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DrawOptionsEntity) {
            // Positions 1 to 8 follow the column list in the INSERT text. Adding or moving a
            // column means changing both the text and these bind calls.
            statement.bindLong(1, entity.id)
            statement.bindText(2, lotteryTagConverter.formatTag(entity.lotteryTag))
            statement.bindLong(3, entity.duration.toLong())
            // The whole draw-name list is stored as one JSON text value, which the readers parse
            // back with parseJsonList.
            statement.bindText(4, drawNameConverter.toJsonList(entity.drawNames))
            statement.bindText(5, drawNameConverter.toTypeString(entity.optionType))
            val _tmpSubscriptionEndDate: LocalDate? = entity.subscriptionEndDate
            val _tmp: String? = localDateConverter.formatDate(_tmpSubscriptionEndDate)
            if (_tmp == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmp)
            }
            // SQLite has no boolean column type, so the flag is stored as INTEGER 1 or 0.
            val _tmp_1: Int = if (entity.isSubscription) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            // A null prize booster becomes SQL NULL. The readers check isNull before calling
            // getLong, so null comes back as null rather than 0.
            val _tmpPrizeBooster: Int? = entity.prizeBooster
            if (_tmpPrizeBooster == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpPrizeBooster.toLong())
            }
        }
    }

    /**
     * Deletes every row of draw_option inside a write transaction and returns nothing; one step()
     * runs the DELETE. Because observe's flow watches draw_option, the now-empty table makes it
     * emit null.
     */
    override suspend fun fetch(): Unit = performSuspending(database, isReadOnly = false, inTransaction =
            true) { _connection ->
        val _sql: String = "DELETE FROM draw_option"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Writes the given entity through the adapter in its own write transaction. Calling it again
     * with the same id overwrites the row instead of adding another.
     */
    override suspend fun fetchWithCache(entity: DrawOptionsEntity) =
            performSuspending(database, isReadOnly = false, inTransaction =
            true) { _connection ->
        insertDrawOption(entity, _connection)
    }

    /**
     * createFlow runs the query when the flow is collected and again whenever the invalidation
     * tracker reports a change to draw_option. It emits null while the table is empty.
     */
    override fun observe(): Flow<DrawOptionsEntity?> {
        // LIMIT 1 has no ORDER BY. With a single row, that row is returned; with several, which
        // one comes first is left to SQLite.
        val _sql: String = "SELECT `draw_option`.`id` AS `id`, `draw_option`.`lottery_tag` AS `lottery_tag`, `draw_option`.`duration` AS `duration`, `draw_option`.`draw_names` AS `draw_names`, `draw_option`.`option_type` AS `option_type`, `draw_option`.`subscription_end_date` AS `subscription_end_date`, `draw_option`.`is_subscription` AS `is_subscription`, `draw_option`.`prize_booster` AS `prize_booster` FROM draw_option LIMIT 1"
        return createFlow(database, inTransaction = false, tableNames = arrayOf("draw_option")) {
            _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Fixed indices work because the SELECT names every column explicitly in this
                // order, from id at 0 to prize_booster at 7. Reordering the select list means
                // renumbering these.
                val _cursorIndexOfId: Int = 0
                val _cursorIndexOfLotteryTag: Int = 1
                val _cursorIndexOfDuration: Int = 2
                val _cursorIndexOfDrawNames: Int = 3
                val _cursorIndexOfOptionType: Int = 4
                val _cursorIndexOfSubscriptionEndDate: Int = 5
                val _cursorIndexOfIsSubscription: Int = 6
                val _cursorIndexOfPrizeBooster: Int = 7
                val _result: DrawOptionsEntity?
                if (_stmt.step()) {
                    val _tmpDrawId: Long
                    _tmpDrawId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpLotteryTag: LotteryTag
                    val _tmp: String
                    // lottery_tag is NOT NULL in the schema, so getText is called without an
                    // isNull check.
                    _tmp = _stmt.getText(_cursorIndexOfLotteryTag)
                    _tmpLotteryTag = lotteryTagConverter.parseTag(_tmp)
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpDrawNames: List<DrawName>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_cursorIndexOfDrawNames)
                    // If the JSON parser yields null, error() throws IllegalStateException, and
                    // the flow fails with that exception instead of emitting.
                    val _tmp_2: List<DrawName>? = drawNameConverter.parseJsonList(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.loterie.rules.model.DrawName>', but it was NULL.")
                    } else {
                        _tmpDrawNames = _tmp_2
                    }
                    val _tmpOptionType: OptionType
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_cursorIndexOfOptionType)
                    _tmpOptionType = drawNameConverter.parseType(_tmp_3)
                    val _tmpSubscriptionEndDate: LocalDate?
                    val _tmp_4: String?
                    if (_stmt.isNull(_cursorIndexOfSubscriptionEndDate)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_cursorIndexOfSubscriptionEndDate)
                    }
                    _tmpSubscriptionEndDate = localDateConverter.parseDate(_tmp_4)
                    val _tmpIsSubscription: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_cursorIndexOfIsSubscription).toInt()
                    // A stored 1 reads as true and 0 as false; any other nonzero value would also
                    // read as true.
                    _tmpIsSubscription = _tmp_5 != 0
                    val _tmpPrizeBooster: Int?
                    if (_stmt.isNull(_cursorIndexOfPrizeBooster)) {
                        _tmpPrizeBooster = null
                    } else {
                        _tmpPrizeBooster = _stmt.getLong(_cursorIndexOfPrizeBooster).toInt()
                    }
                    _result = DrawOptionsEntity(_tmpDrawId, _tmpLotteryTag, _tmpDuration,
                        _tmpDrawNames, _tmpOptionType, _tmpSubscriptionEndDate, _tmpIsSubscription,
                        _tmpPrizeBooster)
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
     * One-off read of the same row that observe emits, done on a read-only connection. It repeats
     * observe's decoding line for line, so both must change together when a column changes.
     */
    override suspend fun refresh(): DrawOptionsEntity? {
        val _sql: String = "SELECT `draw_option`.`id` AS `id`, `draw_option`.`lottery_tag` AS `lottery_tag`, `draw_option`.`duration` AS `duration`, `draw_option`.`draw_names` AS `draw_names`, `draw_option`.`option_type` AS `option_type`, `draw_option`.`subscription_end_date` AS `subscription_end_date`, `draw_option`.`is_subscription` AS `is_subscription`, `draw_option`.`prize_booster` AS `prize_booster` FROM draw_option LIMIT 1"
        return performSuspending(database, isReadOnly = true, inTransaction = false) { _connection
                ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _cursorIndexOfId: Int = 0
                val _cursorIndexOfLotteryTag: Int = 1
                val _cursorIndexOfDuration: Int = 2
                val _cursorIndexOfDrawNames: Int = 3
                val _cursorIndexOfOptionType: Int = 4
                val _cursorIndexOfSubscriptionEndDate: Int = 5
                val _cursorIndexOfIsSubscription: Int = 6
                val _cursorIndexOfPrizeBooster: Int = 7
                val _result: DrawOptionsEntity?
                if (_stmt.step()) {
                    val _tmpDrawId: Long
                    _tmpDrawId = _stmt.getLong(_cursorIndexOfId)
                    val _tmpLotteryTag: LotteryTag
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfLotteryTag)
                    _tmpLotteryTag = lotteryTagConverter.parseTag(_tmp)
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
                    val _tmpDrawNames: List<DrawName>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_cursorIndexOfDrawNames)
                    val _tmp_2: List<DrawName>? = drawNameConverter.parseJsonList(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<cz.garrimex.loterie.rules.model.DrawName>', but it was NULL.")
                    } else {
                        _tmpDrawNames = _tmp_2
                    }
                    val _tmpOptionType: OptionType
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_cursorIndexOfOptionType)
                    _tmpOptionType = drawNameConverter.parseType(_tmp_3)
                    val _tmpSubscriptionEndDate: LocalDate?
                    val _tmp_4: String?
                    if (_stmt.isNull(_cursorIndexOfSubscriptionEndDate)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_cursorIndexOfSubscriptionEndDate)
                    }
                    _tmpSubscriptionEndDate = localDateConverter.parseDate(_tmp_4)
                    val _tmpIsSubscription: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_cursorIndexOfIsSubscription).toInt()
                    _tmpIsSubscription = _tmp_5 != 0
                    val _tmpPrizeBooster: Int?
                    if (_stmt.isNull(_cursorIndexOfPrizeBooster)) {
                        _tmpPrizeBooster = null
                    } else {
                        _tmpPrizeBooster = _stmt.getLong(_cursorIndexOfPrizeBooster).toInt()
                    }
                    _result = DrawOptionsEntity(_tmpDrawId, _tmpLotteryTag, _tmpDuration,
                        _tmpDrawNames, _tmpOptionType, _tmpSubscriptionEndDate, _tmpIsSubscription,
                        _tmpPrizeBooster)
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
     * Uses the connection from the enclosing performSuspending, so the insert runs inside
     * fetchWithCache's transaction.
     */
    private fun insertDrawOption(entity: DrawOptionsEntity, _connection: SQLiteConnection) {
        insertionAdapter.insert(_connection, entity)
    }

    companion object {
        /**
         * Returns an empty list. DrawOptionsDb_Impl reports this as the converter classes
         * ResultSource needs, so none have to be supplied.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
