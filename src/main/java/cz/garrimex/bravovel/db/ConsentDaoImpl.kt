/*
 * Stores and reads consent rows in the SQLite table consents, turning Purpose and
 * LocalConsentStatus values into their constant names as text and the optional change time into
 * text through DateTimeStringConverter. Writes run through performSuspending as writable calls
 * inside a transaction, and one-shot reads run as read-only calls without one. observeConsents
 * wraps the same kind of query in a Flow that runs it again when the consents table changes. The
 * multi-purpose queries build an IN clause with one placeholder per purpose and bind the purposes
 * in list order. Reading a row whose purpose or status text matches no constant throws
 * IllegalArgumentException.
 */
package cz.garrimex.bravovel.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.entity.ConsentEntity
import datetime.DateTimeStringConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration

/**
 * Implements ConsentDao over the given database, and every field is set once in init.
 */
internal class ConsentDaoImpl(
    __db: RoomDatabase,
) : ConsentDao {
    /**
     * Supplies the connections for every query and transaction in this class.
     */
    private val __db: RoomDatabase

    /**
     * Converts statusChangedAt between LocalDateTime and the text stored in the column, both when
     * rows are bound and when they are read.
     */
    private val __converter: DateTimeStringConverter

    /**
     * Shared by insertConsent and insertConsents, so both write rows with the same INSERT OR
     * REPLACE statement and the same column binding.
     */
    private val __insertAdapterOfConsentEntity: EntityInsertAdapter<ConsentEntity>

    /**
     * A row whose purpose is already stored is replaced, because the adapter's query is INSERT OR
     * REPLACE.
     */
    public override suspend fun insertConsents(consents: List<ConsentEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfConsentEntity.insert(_connection, consents)
        }

    /**
     * Removes every row whose purpose is in the list, and purposes that have no row are simply
     * skipped.
     */
    public override suspend fun deleteConsents(purposes: List<Purpose>): Unit {
        val _sql: String = buildString {
            append("DELETE FROM consents where purpose in (")
            // Writes one placeholder per purpose, so a list of ANALYTICS and MARKETING gives "in
            // (?,?)".
            appendPlaceholders(this, purposes.size)
            append(")")
        }
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite binding indexes start at 1, so purpose i in the list fills placeholder
                // i+1.
                var _argIndex: Int = 1
                for (_item: Purpose in purposes) {
                    val _tmp: String = purposeToString(_item)
                    _stmt.bindText(_argIndex, _tmp)
                    _argIndex++
                }
                // A single step runs the DELETE, and its return value is not used.
                _stmt.step()
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
    }

    /**
     * The SQL is built once from the list size and reused for each emission, and the purposes list
     * is bound again on every run. The table name passed to createFlow makes any change to
     * consents trigger a new query and a new list.
     */
    public override fun observeConsents(purposes: List<Purpose>): Flow<List<ConsentEntity>> {
        val _sql: String = buildString {
            append("SELECT * FROM consents where purpose in (")
            appendPlaceholders(this, purposes.size)
            append(")")
        }
        return createFlow(__db, false, arrayOf("consents")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Purpose in purposes) {
                    val _tmp: String = purposeToString(_item)
                    _stmt.bindText(_argIndex, _tmp)
                    _argIndex++
                }
                // The columns are looked up by name because the query is SELECT *, and a missing
                // column throws here before any row is read.
                val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfStatusChangedAt: Int = getColumnIndexOrThrow(_stmt, "statusChangedAt")
                val _result: MutableList<ConsentEntity> = mutableListOf()
                // No ORDER BY is given, so the list follows the order SQLite returns rows in. With
                // no matching rows the result is an empty list.
                while (_stmt.step()) {
                    val _item_1: ConsentEntity
                    val _tmpPurpose: Purpose
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfPurpose)
                    _tmpPurpose = purposeFromString(_tmp_1)
                    val _tmpStatus: LocalConsentStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = statusFromString(_tmp_2)
                    val _tmpStatusChangedAt: LocalDateTime?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfStatusChangedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfStatusChangedAt)
                    }
                    _tmpStatusChangedAt = if (_tmp_3 != null) {
                        __converter.parseDateTime(_tmp_3)
                    } else {
                        null
                    }
                    _item_1 =
                        ConsentEntity(purpose = _tmpPurpose, status = _tmpStatus, statusChangedAt = _tmpStatusChangedAt)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Read-only lookup that reads only the first row that step returns and ignores any more rows.
     */
    public override suspend fun getConsent(purpose: Purpose): ConsentEntity? {
        val _sql: String = "SELECT * FROM consents where purpose = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _tmp: String = purposeToString(purpose)
                _stmt.bindText(1, _tmp)
                val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfStatusChangedAt: Int = getColumnIndexOrThrow(_stmt, "statusChangedAt")
                val _result: ConsentEntity?
                if (_stmt.step()) {
                    val _tmpPurpose: Purpose
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfPurpose)
                    _tmpPurpose = purposeFromString(_tmp_1)
                    val _tmpStatus: LocalConsentStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = statusFromString(_tmp_2)
                    val _tmpStatusChangedAt: LocalDateTime?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfStatusChangedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfStatusChangedAt)
                    }
                    _tmpStatusChangedAt = if (_tmp_3 != null) {
                        __converter.parseDateTime(_tmp_3)
                    } else {
                        null
                    }
                    _result =
                        ConsentEntity(purpose = _tmpPurpose, status = _tmpStatus, statusChangedAt = _tmpStatusChangedAt)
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
     * One-shot version of observeConsents that maps rows the same way and returns an empty list
     * when nothing matches.
     */
    public override suspend fun getConsents(purposes: List<Purpose>): List<ConsentEntity> {
        val _sql: String = buildString {
            append("SELECT * FROM consents where purpose in (")
            appendPlaceholders(this, purposes.size)
            append(")")
        }
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Purpose in purposes) {
                    val _tmp: String = purposeToString(_item)
                    _stmt.bindText(_argIndex, _tmp)
                    _argIndex++
                }
                val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfStatusChangedAt: Int = getColumnIndexOrThrow(_stmt, "statusChangedAt")
                val _result: MutableList<ConsentEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: ConsentEntity
                    val _tmpPurpose: Purpose
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfPurpose)
                    _tmpPurpose = purposeFromString(_tmp_1)
                    val _tmpStatus: LocalConsentStatus
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = statusFromString(_tmp_2)
                    val _tmpStatusChangedAt: LocalDateTime?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfStatusChangedAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfStatusChangedAt)
                    }
                    _tmpStatusChangedAt = if (_tmp_3 != null) {
                        __converter.parseDateTime(_tmp_3)
                    } else {
                        null
                    }
                    _item_1 =
                        ConsentEntity(purpose = _tmpPurpose, status = _tmpStatus, statusChangedAt = _tmpStatusChangedAt)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes or replaces the row for the entity's purpose through the shared insert adapter.
     */
    public override suspend fun insertConsent(consent: ConsentEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfConsentEntity.insert(_connection, consent)
        }

    /**
     * Changes only the status column, and statusChangedAt keeps its stored value. If no row has
     * this purpose, nothing changes and no error is raised.
     */
    public override suspend fun updateConsentStatus(purpose: Purpose, status: LocalConsentStatus): Unit {
        val _sql: String = "UPDATE consents SET status = ? WHERE purpose =?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Placeholder 1 is the new status, in the SET clause.
                val _tmp: String = statusToString(status)
                _stmt.bindText(_argIndex, _tmp)
                // Placeholder 2 is the purpose, in the WHERE clause.
                _argIndex = 2
                val _tmp_1: String = purposeToString(purpose)
                _stmt.bindText(_argIndex, _tmp_1)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // Runs the interface's default implementation inside a single transaction.
    public override suspend fun replaceConsents(consents: List<ConsentEntity>): Unit =
        performInTransactionSuspending(__db) {
            // Calls the body that ConsentDao declares. performInTransactionSuspending rolls back
            // every write it makes if it throws.
            super@ConsentDaoImpl.replaceConsents(consents)
        }

    // Runs the interface's default implementation inside a single transaction.
    public override suspend fun deleteExpiredConsents(purposes: List<Purpose>, maxAge: Duration): Unit =
        performInTransactionSuspending(__db) {
            // Calls the body that ConsentDao declares, so its reads and deletes share one
            // transaction and become visible together.
            super@ConsentDaoImpl.deleteExpiredConsents(purposes, maxAge)
        }

    /**
     * The constructor parameter shadows the field, so the field is assigned explicitly here before
     * any method can use it.
     */
    init {
        this.__db = __db
        this.__converter = DateTimeStringConverter()
        this.__insertAdapterOfConsentEntity = object : EntityInsertAdapter<ConsentEntity>() {
            // OR REPLACE makes a second insert for the same purpose overwrite the existing row
            // instead of failing.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `consents` (`purpose`,`status`,`statusChangedAt`) VALUES (?,?,?)"

            // Bind positions 1 to 3 follow the column order purpose, status, statusChangedAt given
            // in createQuery.
            protected override fun bind(statement: SQLiteStatement, entity: ConsentEntity) {
                val _tmp: String = purposeToString(entity.purpose)
                statement.bindText(1, _tmp)
                val _tmp_1: String = statusToString(entity.status)
                statement.bindText(2, _tmp_1)
                val _tmp_2: LocalDateTime? = entity.statusChangedAt
                val _tmp_3: String?
                _tmp_3 = if (_tmp_2 == null) {
                    null
                } else {
                    __converter.formatDateTime(_tmp_2)
                }
                if (_tmp_3 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_3)
                }
            }
        }
    }

    /**
     * Stores the constant's own name, which must match what statusFromString accepts, or stored
     * rows could no longer be read back.
     */
    private fun statusToString(_value: LocalConsentStatus): String = when (_value) {
        LocalConsentStatus.CONSENTED -> "CONSENTED"
        LocalConsentStatus.REVOKED -> "REVOKED"
        LocalConsentStatus.UNKNOWN -> "UNKNOWN"
        LocalConsentStatus.SYNCING -> "SYNCING"
    }

    /**
     * Matches the text exactly, so a different case or any unlisted value throws instead of
     * mapping to UNKNOWN.
     */
    private fun statusFromString(_value: String): LocalConsentStatus = when (_value) {
        "CONSENTED" -> LocalConsentStatus.CONSENTED
        "REVOKED" -> LocalConsentStatus.REVOKED
        "UNKNOWN" -> LocalConsentStatus.UNKNOWN
        "SYNCING" -> LocalConsentStatus.SYNCING
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Stores the constant's own name, which is the text that the IN and equality queries compare
     * against the purpose column.
     */
    private fun purposeToString(_value: Purpose): String = when (_value) {
        Purpose.FULL_MARKETING -> "FULL_MARKETING"
        Purpose.DIVISION_MARKETING -> "DIVISION_MARKETING"
        Purpose.WEB_MARKETING -> "WEB_MARKETING"
        Purpose.NOTIFICATIONS_MARKETING -> "NOTIFICATIONS_MARKETING"
        Purpose.NOTIFICATIONS_ALL_TICKETS -> "NOTIFICATIONS_ALL_TICKETS"
        Purpose.NOTIFICATIONS_WINNING_TICKETS -> "NOTIFICATIONS_WINNING_TICKETS"
        Purpose.PUSH_NOTIFICATION_MARKETING -> "PUSH_NOTIFICATION_MARKETING"
        Purpose.ANALYTICS -> "ANALYTICS"
        Purpose.MARKETING -> "MARKETING"
        Purpose.THIRD_PARTY_CONTENT -> "THIRD_PARTY_CONTENT"
        Purpose.FUNCTIONAL -> "FUNCTIONAL"
        Purpose.WHEEL_OF_FORTUNE -> "WHEEL_OF_FORTUNE"
        Purpose.PERSONALISATION -> "PERSONALISATION"
    }

    /**
     * Inverse of purposeToString, where any text outside the thirteen names throws
     * IllegalArgumentException and fails the whole read.
     */
    private fun purposeFromString(_value: String): Purpose = when (_value) {
        "FULL_MARKETING" -> Purpose.FULL_MARKETING
        "DIVISION_MARKETING" -> Purpose.DIVISION_MARKETING
        "WEB_MARKETING" -> Purpose.WEB_MARKETING
        "NOTIFICATIONS_MARKETING" -> Purpose.NOTIFICATIONS_MARKETING
        "NOTIFICATIONS_ALL_TICKETS" -> Purpose.NOTIFICATIONS_ALL_TICKETS
        "NOTIFICATIONS_WINNING_TICKETS" -> Purpose.NOTIFICATIONS_WINNING_TICKETS
        "PUSH_NOTIFICATION_MARKETING" -> Purpose.PUSH_NOTIFICATION_MARKETING
        "ANALYTICS" -> Purpose.ANALYTICS
        "MARKETING" -> Purpose.MARKETING
        "THIRD_PARTY_CONTENT" -> Purpose.THIRD_PARTY_CONTENT
        "FUNCTIONAL" -> Purpose.FUNCTIONAL
        "WHEEL_OF_FORTUNE" -> Purpose.WHEEL_OF_FORTUNE
        "PERSONALISATION" -> Purpose.PERSONALISATION
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reports no converter classes, since DateTimeStringConverter is constructed directly in init.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
