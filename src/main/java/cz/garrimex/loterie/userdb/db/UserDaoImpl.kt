/*
 * Keeps the signed-in user's record in the Room table `user` and reads it back through the
 * RoomDatabase passed to the constructor. Writes run through performSuspending as write
 * transactions. An INSERT OR REPLACE adapter stores a whole UserEntity, two UPDATE statements each
 * overwrite one column on every row, and a DELETE empties the table. Reads select at most one row
 * with LIMIT 1, either once as a suspend call or as Flows built by createFlow, which re-query when
 * the `user` table changes. BigDecimal and LocalDateTime values travel as text through one shared
 * Converters instance, so the bind code and the reader code must use matching converter pairs.
 */
package cz.garrimex.loterie.userdb.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converter.Converters
import app.user.data.TicketRepository
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import app.integration.model.UserEntity

/**
 * Overrides TicketRepository. No statement here has a WHERE clause, so every write hits all rows
 * and every read sees whichever row LIMIT 1 returns first.
 */
public class UserDaoImpl(
    __db: RoomDatabase,
) : TicketRepository() {
    /**
     * Kept so each performSuspending and createFlow call below runs against the same database.
     */
    private val __db: RoomDatabase = __db

    /**
     * Declared without a value and assigned once in init. placeBet relies on it being set by then.
     */
    private val __insertionAdapterOfUserEntity: EntityInsertAdapter<UserEntity>

    /**
     * Turns BigDecimal and LocalDateTime into text for binding, and text back into those types
     * when reading.
     */
    private val __converters: Converters = Converters()

    init {
        this.__insertionAdapterOfUserEntity = object : EntityInsertAdapter<UserEntity>() {
            // OR REPLACE makes a row that clashes with an existing key constraint overwrite the
            // old row instead of failing the insert. The thirteen placeholders follow the column
            // list in order.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user` (`firstName`,`lastName`,`currencyCode`,`languageCode`,`playerId`,`balance`,`loggedInTimestamp`,`token`,`lastKeepAliveTimestamp`,`isRestricted`,`complianceTrackingRequired`,`lastLoginDate`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Each bind position matches the column order in createQuery, from 1 = firstName
            // through 13 = id. The four nullable text fields bind NULL when absent, because
            // bindText needs a value.
            protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
                if (entity.firstName == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, entity.firstName)
                }
                if (entity.lastName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.lastName)
                }
                if (entity.currencyCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.currencyCode)
                }
                if (entity.languageCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.languageCode)
                }
                // Column 5 (`playerId`) is filled from entity.playerId and column 8 (`token`) from
                // entity.token. The readers map indexes 4 and 7 back to those same properties.
                statement.bindText(5, entity.playerId)
                // Balance is stored as the text that fromBigDecimal produces, not as a SQLite
                // number. The readers parse it back with toBigDecimal.
                statement.bindText(6, __converters.fromBigDecimal(entity.balance))
                statement.bindLong(7, entity.loggedInTimestamp)
                statement.bindText(8, entity.token)
                statement.bindLong(9, entity.lastKeepAliveTimestamp)
                // Booleans are stored as integers. true becomes 1 and false becomes 0, and the
                // readers treat any nonzero value as true.
                val _tmp: Int = if (entity.isRestricted) 1 else 0
                statement.bindLong(10, _tmp.toLong())
                val _tmp_1: Int = if (entity.complianceTrackingRequired) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
                // The converter result is nullable, so a null lastLoginDate, or one the converter
                // maps to null, is stored as NULL.
                val _tmp_2: String? = __converters.fromLocalDateTime(entity.lastLoginDate)
                if (_tmp_2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_2)
                }
                // The `id` column is filled from revision. The readers copy `id` back into
                // revision after construction, because the constructor call takes no revision.
                statement.bindLong(13, entity.revision)
            }
        }
    }

    /**
     * Removes every row of `user`. The flags passed mean not read-only and inside a transaction,
     * so the delete either completes or leaves the table unchanged.
     */
    public override suspend fun loadTickets() {
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM user"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Stepping once runs the DELETE. The finally block closes the statement even when
                // step throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the balance of the first row, or null when the table is empty. createFlow runs the
     * query again after any write to `user`, so a new value appears after placeBet, withdrawAmount
     * or loadTickets.
     */
    override fun getTicketsFlow(): Flow<BigDecimal?> = createFlow(
        __db,
        false,
        arrayOf("user"),
    ) { _connection ->
        val _sql: String = "SELECT balance FROM user LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: BigDecimal?
            if (_stmt.step()) {
                val _tmpText: String?
                if (_stmt.isNull(0)) {
                    _tmpText = null
                } else {
                    _tmpText = _stmt.getText(0)
                }
                val _tmp: BigDecimal?
                _tmp = __converters.toBigDecimal(_tmpText)
                _result = _tmp
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * One-shot read on a read-only connection outside a transaction. It returns null when `user`
     * has no rows, otherwise the first row mapped to a UserEntity. Column indexes follow the
     * SELECT aliases, from 0 = firstName to 12 = id.
     */
    public override suspend fun refreshTickets(): UserEntity? = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT `user`.`firstName` AS `firstName`, `user`.`lastName` AS `lastName`, `user`.`currencyCode` AS `currencyCode`, `user`.`languageCode` AS `languageCode`, `user`.`playerId` AS `playerId`, `user`.`balance` AS `balance`, `user`.`loggedInTimestamp` AS `loggedInTimestamp`, `user`.`token` AS `token`, `user`.`lastKeepAliveTimestamp` AS `lastKeepAliveTimestamp`, `user`.`isRestricted` AS `isRestricted`, `user`.`complianceTrackingRequired` AS `complianceTrackingRequired`, `user`.`lastLoginDate` AS `lastLoginDate`, `user`.`id` AS `id` FROM user LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: UserEntity?
            if (_stmt.step()) {
                val _tmpFirstName: String?
                if (_stmt.isNull(0)) {
                    _tmpFirstName = null
                } else {
                    _tmpFirstName = _stmt.getText(0)
                }
                val _tmpLastName: String?
                if (_stmt.isNull(1)) {
                    _tmpLastName = null
                } else {
                    _tmpLastName = _stmt.getText(1)
                }
                val _tmpCurrencyCode: String?
                if (_stmt.isNull(2)) {
                    _tmpCurrencyCode = null
                } else {
                    _tmpCurrencyCode = _stmt.getText(2)
                }
                val _tmpLanguageCode: String?
                if (_stmt.isNull(3)) {
                    _tmpLanguageCode = null
                } else {
                    _tmpLanguageCode = _stmt.getText(3)
                }
                val _tmpToken: String
                _tmpToken = _stmt.getText(4)
                val _tmpBalance: BigDecimal?
                val _tmpText: String
                _tmpText = _stmt.getText(5)
                // Unlike getTicketsFlow, this reader does not allow a null balance. If
                // toBigDecimal returns null, error() throws IllegalStateException and the whole
                // read fails instead of returning a row.
                _tmpBalance = __converters.toBigDecimal(_tmpText) ?: error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                val _tmpLoggedInTimestamp: Long
                _tmpLoggedInTimestamp = _stmt.getLong(6)
                val _tmpToken2: String
                _tmpToken2 = _stmt.getText(7)
                val _tmpLastKeepAliveTimestamp: Long
                _tmpLastKeepAliveTimestamp = _stmt.getLong(8)
                val _tmpIsRestricted: Boolean
                val _tmp: Int
                // The stored integer is narrowed to Int, then compared with zero. For example, 1
                // reads as true and 0 reads as false.
                _tmp = _stmt.getLong(9).toInt()
                _tmpIsRestricted = _tmp != 0
                val _tmpComplianceTrackingRequired: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(10).toInt()
                _tmpComplianceTrackingRequired = _tmp_1 != 0
                val _tmpLastLoginDate: LocalDateTime?
                val _tmpText_1: String?
                if (_stmt.isNull(11)) {
                    _tmpText_1 = null
                } else {
                    _tmpText_1 = _stmt.getText(11)
                }
                // A NULL column passes null to the converter, so lastLoginDate can come back null.
                _tmpLastLoginDate = __converters.toLocalDateTime(_tmpText_1)
                val _tmpRevision: Long
                _tmpRevision = _stmt.getLong(12)
                _result = UserEntity(firstName = _tmpFirstName,lastName = _tmpLastName,currencyCode = _tmpCurrencyCode,languageCode = _tmpLanguageCode,playerId = _tmpToken,balance = _tmpBalance,loggedInTimestamp = _tmpLoggedInTimestamp,token = _tmpToken2,lastKeepAliveTimestamp = _tmpLastKeepAliveTimestamp,isRestricted = _tmpIsRestricted,complianceTrackingRequired = _tmpComplianceTrackingRequired,lastLoginDate = _tmpLastLoginDate,)
                // Set after construction because the constructor call has no revision argument.
                // The value comes from the `id` column at index 12.
                _result.revision = _tmpRevision
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Repeats refreshTickets' query and mapping, but as a Flow that re-runs after writes to
     * `user`. Any change to the column list must be made in this method, in refreshTickets and in
     * the insert adapter's bind order together.
     */
    override fun getResultsFlow(): Flow<UserEntity?> = createFlow(
        __db,
        false,
        arrayOf("user"),
    ) { _connection ->
        val _sql: String = "SELECT `user`.`firstName` AS `firstName`, `user`.`lastName` AS `lastName`, `user`.`currencyCode` AS `currencyCode`, `user`.`languageCode` AS `languageCode`, `user`.`playerId` AS `playerId`, `user`.`balance` AS `balance`, `user`.`loggedInTimestamp` AS `loggedInTimestamp`, `user`.`token` AS `token`, `user`.`lastKeepAliveTimestamp` AS `lastKeepAliveTimestamp`, `user`.`isRestricted` AS `isRestricted`, `user`.`complianceTrackingRequired` AS `complianceTrackingRequired`, `user`.`lastLoginDate` AS `lastLoginDate`, `user`.`id` AS `id` FROM user LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: UserEntity?
            if (_stmt.step()) {
                val _tmpFirstName: String?
                if (_stmt.isNull(0)) {
                    _tmpFirstName = null
                } else {
                    _tmpFirstName = _stmt.getText(0)
                }
                val _tmpLastName: String?
                if (_stmt.isNull(1)) {
                    _tmpLastName = null
                } else {
                    _tmpLastName = _stmt.getText(1)
                }
                val _tmpCurrencyCode: String?
                if (_stmt.isNull(2)) {
                    _tmpCurrencyCode = null
                } else {
                    _tmpCurrencyCode = _stmt.getText(2)
                }
                val _tmpLanguageCode: String?
                if (_stmt.isNull(3)) {
                    _tmpLanguageCode = null
                } else {
                    _tmpLanguageCode = _stmt.getText(3)
                }
                val _tmpToken: String
                _tmpToken = _stmt.getText(4)
                val _tmpBalance: BigDecimal?
                val _tmpText: String
                _tmpText = _stmt.getText(5)
                // Same rule as refreshTickets: a balance the converter turns into null makes the
                // query throw, and that exception reaches the Flow's collector.
                _tmpBalance = __converters.toBigDecimal(_tmpText) ?: error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                val _tmpLoggedInTimestamp: Long
                _tmpLoggedInTimestamp = _stmt.getLong(6)
                val _tmpToken2: String
                _tmpToken2 = _stmt.getText(7)
                val _tmpLastKeepAliveTimestamp: Long
                _tmpLastKeepAliveTimestamp = _stmt.getLong(8)
                val _tmpIsRestricted: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(9).toInt()
                _tmpIsRestricted = _tmp != 0
                val _tmpComplianceTrackingRequired: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(10).toInt()
                _tmpComplianceTrackingRequired = _tmp_1 != 0
                val _tmpLastLoginDate: LocalDateTime?
                val _tmpText_1: String?
                if (_stmt.isNull(11)) {
                    _tmpText_1 = null
                } else {
                    _tmpText_1 = _stmt.getText(11)
                }
                _tmpLastLoginDate = __converters.toLocalDateTime(_tmpText_1)
                val _tmpRevision: Long
                _tmpRevision = _stmt.getLong(12)
                _result = UserEntity(firstName = _tmpFirstName,lastName = _tmpLastName,currencyCode = _tmpCurrencyCode,languageCode = _tmpLanguageCode,playerId = _tmpToken,balance = _tmpBalance,loggedInTimestamp = _tmpLoggedInTimestamp,token = _tmpToken2,lastKeepAliveTimestamp = _tmpLastKeepAliveTimestamp,isRestricted = _tmpIsRestricted,complianceTrackingRequired = _tmpComplianceTrackingRequired,lastLoginDate = _tmpLastLoginDate,)
                _result.revision = _tmpRevision
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Stores the whole entity through the OR REPLACE adapter inside a write transaction.
     */
    public override suspend fun placeBet(account: UserEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfUserEntity.insert(_connection, account)
        }
    }

    /**
     * Overwrites balance on every row with the given value rather than subtracting from it. For
     * example, passing 50 stores 50 whatever the previous balance was.
     */
    public override suspend fun withdrawAmount(balance: BigDecimal) {
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "UPDATE user SET balance = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The amount is bound as converter text, the same form the insert adapter writes,
                // so the readers can parse it back.
                _stmt.bindText(_argIndex, __converters.fromBigDecimal(balance))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes the timestamp into lastKeepAliveTimestamp on every row. Balance is left unchanged.
     */
    public override suspend fun depositAmount(timestamp: Long) {
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "UPDATE user SET lastKeepAliveTimestamp = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, timestamp)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Reports no converter classes. The Converters instance is created directly in this class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
