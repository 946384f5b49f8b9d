/*
 * Keeps one user-info record in the Room table `userinfo`: it stores the record, deletes all rows,
 * and reads the first row back. Nullable Booleans are written as 1, 0 or NULL. Dates pass through
 * Converters as text. The embedded CustomerValueTier is flattened into four text columns, all NULL
 * when the tier is absent. The reader selects those four tier columns first, so its column indexes
 * are offset from the insert's bind positions. Both sides must be edited together when a column
 * changes.
 */
package cz.garrimex.loterie.userdb.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converter.Converters
import app.user.data.DrawRepository
import java.time.LocalDateTime
import kotlin.reflect.KClass
import app.integration.model.CustomerValueTier
import app.integration.model.UserInfoEntity

/**
 * Overrides DrawRepository. Like the user table code, no statement filters rows, so writes touch
 * all rows and the read takes the first row.
 */
internal class UserInfoDaoImpl(
    __db: RoomDatabase,
) : DrawRepository() {
    private val __db: RoomDatabase = __db

    /**
     * Assigned once in init before any call to updateDraw can use it.
     */
    private val __insertionAdapterOfUserInfoEntity: EntityInsertAdapter<UserInfoEntity>

    private val __converters: Converters = Converters()

    init {
        this.__insertionAdapterOfUserInfoEntity = object : EntityInsertAdapter<UserInfoEntity>() {
            // Seventeen columns in bind order. The `cddVerifiedDate` column receives the
            // cddVerified Boolean, and the `id` column receives revision.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `userinfo` (`playerId`,`registrationDate`,`emailVerified`,`paymentVerified`,`garriRioVerified`,`personalDataVerified`,`posPersonalDataVerified`,`scanPersonalDataVerified`,`lastDepositDate`,`lastLoginDate`,`cddVerifiedDate`,`lastBetDate`,`id`,`sports`,`lotteries`,`games`,`ralverex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Positions 1–12 map the scalar fields, 13 holds revision, and 14–17 hold the tier
            // fields in the order sports, lotteries, games, ralverex.
            protected override fun bind(statement: SQLiteStatement, entity: UserInfoEntity) {
                if (entity.playerId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, entity.playerId)
                }
                val _tmp: String? = __converters.fromLocalDateTime(entity.registrationDate)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp)
                }
                // Three-state encoding: true → 1, false → 0, null → NULL. The reader turns NULL
                // back into null, so an unknown value stays distinct from false. The same pattern
                // repeats for each verification flag below.
                val _tmp_1: Int? = if (entity.emailVerified != null) if (entity.emailVerified) 1 else 0 else null
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp_1.toLong())
                }
                val _tmp_2: Int? = if (entity.paymentVerified != null) if (entity.paymentVerified) 1 else 0 else null
                if (_tmp_2 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_2.toLong())
                }
                val _tmp_3: Int? = if (entity.garriRioVerified != null) if (entity.garriRioVerified) 1 else 0 else null
                if (_tmp_3 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_3.toLong())
                }
                val _tmp_4: Int? = if (entity.personalDataVerified != null) if (entity.personalDataVerified) 1 else 0 else null
                if (_tmp_4 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_4.toLong())
                }
                val _tmp_5: Int? = if (entity.posPersonalDataVerified != null) if (entity.posPersonalDataVerified) 1 else 0 else null
                if (_tmp_5 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_5.toLong())
                }
                val _tmp_6: Int? = if (entity.scanPersonalDataVerified != null) if (entity.scanPersonalDataVerified) 1 else 0 else null
                if (_tmp_6 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmp_6.toLong())
                }
                val _tmp_7: String? = __converters.fromLocalDateTime(entity.lastDepositDate)
                if (_tmp_7 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_7)
                }
                val _tmp_8: String? = __converters.fromLocalDateTime(entity.lastLoginDate)
                if (_tmp_8 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_8)
                }
                // cddVerified is a Boolean, yet it goes into the column named `cddVerifiedDate`
                // using the same 1/0/NULL encoding.
                val _tmp_9: Int? = if (entity.cddVerified != null) if (entity.cddVerified) 1 else 0 else null
                if (_tmp_9 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmp_9.toLong())
                }
                val _tmp_10: String? = __converters.fromLocalDateTime(entity.lastBetDate)
                if (_tmp_10 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_10)
                }
                // revision fills the `id` column. syncDraws reads it back from index 16.
                statement.bindLong(13, entity.revision)
                val _tmpCustomerValueTier: CustomerValueTier? = entity.customerValueTier
                // A present tier writes all four of its strings. An absent tier writes NULL into
                // all four columns, which is the state the reader takes to mean "no tier".
                if (_tmpCustomerValueTier != null) {
                    statement.bindText(14, _tmpCustomerValueTier.sports)
                    statement.bindText(15, _tmpCustomerValueTier.lotteries)
                    statement.bindText(16, _tmpCustomerValueTier.games)
                    statement.bindText(17, _tmpCustomerValueTier.ralverex)
                } else {
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                }
            }
        }
    }

    /**
     * Removes every row of `userinfo` inside a write transaction.
     */
    public override suspend fun loadDraws() {
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM userinfo"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the first row on a read-only connection, or returns null when the table is empty. Tier
     * columns come first at indexes 0–3, and the rest follow from 4. For example, playerId is bind
     * position 1 in the insert but index 4 here, and `id` is position 13 there but index 16 here.
     */
    public override suspend fun syncDraws(): UserInfoEntity? = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT `sports`, `lotteries`, `games`, `ralverex`, `userinfo`.`playerId` AS `playerId`, `userinfo`.`registrationDate` AS `registrationDate`, `userinfo`.`emailVerified` AS `emailVerified`, `userinfo`.`paymentVerified` AS `paymentVerified`, `userinfo`.`garriRioVerified` AS `garriRioVerified`, `userinfo`.`personalDataVerified` AS `personalDataVerified`, `userinfo`.`posPersonalDataVerified` AS `posPersonalDataVerified`, `userinfo`.`scanPersonalDataVerified` AS `scanPersonalDataVerified`, `userinfo`.`lastDepositDate` AS `lastDepositDate`, `userinfo`.`lastLoginDate` AS `lastLoginDate`, `userinfo`.`cddVerifiedDate` AS `cddVerifiedDate`, `userinfo`.`lastBetDate` AS `lastBetDate`, `userinfo`.`id` AS `id` FROM userinfo LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: UserInfoEntity?
            if (_stmt.step()) {
                val _tmpPlayerId: String?
                if (_stmt.isNull(4)) {
                    _tmpPlayerId = null
                } else {
                    _tmpPlayerId = _stmt.getText(4)
                }
                val _tmpRegistrationDate: LocalDateTime?
                val _tmpText: String?
                if (_stmt.isNull(5)) {
                    _tmpText = null
                } else {
                    _tmpText = _stmt.getText(5)
                }
                _tmpRegistrationDate = __converters.toLocalDateTime(_tmpText)
                val _tmpEmailVerified: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(6)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(6).toInt()
                }
                // A NULL column stays null, and any nonzero integer becomes true. For example, 0 →
                // false, 1 → true, NULL → null.
                _tmpEmailVerified = _tmp?.let { it != 0 }
                val _tmpPaymentVerified: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(7)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(7).toInt()
                }
                _tmpPaymentVerified = _tmp_1?.let { it != 0 }
                val _tmpGarriRioVerified: Boolean?
                val _tmp_2: Int?
                if (_stmt.isNull(8)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(8).toInt()
                }
                _tmpGarriRioVerified = _tmp_2?.let { it != 0 }
                val _tmpPersonalDataVerified: Boolean?
                val _tmp_3: Int?
                if (_stmt.isNull(9)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(9).toInt()
                }
                _tmpPersonalDataVerified = _tmp_3?.let { it != 0 }
                val _tmpPosPersonalDataVerified: Boolean?
                val _tmp_4: Int?
                if (_stmt.isNull(10)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(10).toInt()
                }
                _tmpPosPersonalDataVerified = _tmp_4?.let { it != 0 }
                val _tmpScanPersonalDataVerified: Boolean?
                val _tmp_5: Int?
                if (_stmt.isNull(11)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(11).toInt()
                }
                _tmpScanPersonalDataVerified = _tmp_5?.let { it != 0 }
                val _tmpLastDepositDate: LocalDateTime?
                val _tmpText_1: String?
                if (_stmt.isNull(12)) {
                    _tmpText_1 = null
                } else {
                    _tmpText_1 = _stmt.getText(12)
                }
                _tmpLastDepositDate = __converters.toLocalDateTime(_tmpText_1)
                val _tmpLastLoginDate: LocalDateTime?
                val _tmpText_2: String?
                if (_stmt.isNull(13)) {
                    _tmpText_2 = null
                } else {
                    _tmpText_2 = _stmt.getText(13)
                }
                _tmpLastLoginDate = __converters.toLocalDateTime(_tmpText_2)
                val _tmpCddVerifiedDate: Boolean?
                val _tmp_6: Int?
                if (_stmt.isNull(14)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getLong(14).toInt()
                }
                // Index 14 is the `cddVerifiedDate` column. It is read as a Boolean and passed as
                // cddVerified, mirroring how the insert adapter stores it.
                _tmpCddVerifiedDate = _tmp_6?.let { it != 0 }
                val _tmpLastBetDate: LocalDateTime?
                val _tmpText_3: String?
                if (_stmt.isNull(15)) {
                    _tmpText_3 = null
                } else {
                    _tmpText_3 = _stmt.getText(15)
                }
                _tmpLastBetDate = __converters.toLocalDateTime(_tmpText_3)
                // The embedded tier is absent only when all four of its columns are null.
                val _tmpCustomerValueTier: CustomerValueTier?
                if (_stmt.isNull(0) && _stmt.isNull(1) && _stmt.isNull(2) && _stmt.isNull(3)) {
                    _tmpCustomerValueTier = null
                } else {
                    // Reached when at least one tier column is non-null. All four are then read
                    // with getText as non-null strings, with no per-column null check.
                    val _tmpSports: String
                    _tmpSports = _stmt.getText(0)
                    val _tmpLotteries: String
                    _tmpLotteries = _stmt.getText(1)
                    val _tmpGames: String
                    _tmpGames = _stmt.getText(2)
                    val _tmpRalverex: String
                    _tmpRalverex = _stmt.getText(3)
                    _tmpCustomerValueTier = CustomerValueTier(sports = _tmpSports,lotteries = _tmpLotteries,games = _tmpGames,ralverex = _tmpRalverex,)
                }
                val _tmpRevision: Long
                // `id` at index 16 is copied into revision after construction, since the
                // constructor call has no revision argument.
                _tmpRevision = _stmt.getLong(16)
                _result = UserInfoEntity(playerId = _tmpPlayerId,registrationDate = _tmpRegistrationDate,emailVerified = _tmpEmailVerified,paymentVerified = _tmpPaymentVerified,garriRioVerified = _tmpGarriRioVerified,personalDataVerified = _tmpPersonalDataVerified,posPersonalDataVerified = _tmpPosPersonalDataVerified,scanPersonalDataVerified = _tmpScanPersonalDataVerified,lastDepositDate = _tmpLastDepositDate,lastLoginDate = _tmpLastLoginDate,cddVerified = _tmpCddVerifiedDate,lastBetDate = _tmpLastBetDate,customerValueTier = _tmpCustomerValueTier,)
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
     * Stores the entity through the OR REPLACE adapter inside a write transaction, so saving a
     * record with the same key replaces the earlier row.
     */
    public override suspend fun updateDraw(drawResult: UserInfoEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfUserInfoEntity.insert(_connection, drawResult)
        }
    }

    public companion object {
        /**
         * Reports no converter classes. The Converters instance is created directly in this class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
