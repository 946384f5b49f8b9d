/*
 * Stores and reads lottery rule data in a Room SQLite database: rules, their bet types and
 * divisions, and the selection rules that bet types point to by id. Writes go through insert
 * adapters that turn each entity into the bound parameters of an INSERT OR REPLACE, and converter
 * objects turn tags, decimals, lists and ids into text columns. Reading a rule runs the rule query
 * once to collect its lottery tags, loads the bet types and divisions for those tags, and loads
 * the selection rules the bet types reference by id. It then steps the rule row again to build the
 * result. Each public method runs its work through Room's suspending connection helpers.
 */
package cz.garrimex.loterie.rules.db

import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.recursiveFetchMap
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import cz.garrimex.loterie.lottery.LotteryTag
import rules.data.BetSettler
import rules.data.IdConverters
import rules.data.LotteryTagConverter
import app.lottery.rules.BetTypeEntity
import app.lottery.rules.BetTypeWithSelectionRules
import app.lottery.rules.DivisionEntity
import app.lottery.rules.RuleEntity
import app.lottery.rules.RulesWithChildEntities
import app.lottery.rules.SelectionRulesEntity
import java.math.BigDecimal
import app.json.JsonConverter
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray

/**
 * Implements the BetSettler operations on the given database. The three converters are shared by
 * every adapter and fetch helper below, so changing how one of them encodes a value changes both
 * what is written and how it is read back.
 */
class RulesDao(private val database: RoomDatabase) : BetSettler() {
    private val lotteryTagConverter = LotteryTagConverter()
    private val typeConverters = JsonConverter()
    private val betTypeIdConverter = IdConverters()

    /**
     * Binds a RuleEntity to 18 positional parameters, in the same order as the column list in
     * createQuery. Parameter n must match the nth column, so adding a column means changing both
     * the bind calls and the query.
     */
    private val __insertionAdapterOfRuleEntity = object : EntityInsertAdapter<RuleEntity>() {
        override fun bind(
            statement: SQLiteStatement,
            entity: RuleEntity
        ) {
            statement.bindText(1, lotteryTagConverter.toTag(entity.lotteryTag))
            statement.bindText(2, typeConverters.formatDecimal(entity.basePrice))
            statement.bindLong(3, entity.minBoards.toLong())
            statement.bindLong(4, entity.maxBoards.toLong())
            // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path in
            // the rule query treats any nonzero value as true.
            val _tmp: Int = if (entity.quickPickAvailable) 1 else 0
            statement.bindLong(5, _tmp.toLong())
            statement.bindText(6, typeConverters.encodeIntList(entity.durations))
            statement.bindLong(7, entity.maxDuration.toLong())
            statement.bindLong(8, entity.primarySelectionsLowNumber.toLong())
            statement.bindLong(9, entity.primarySelectionsHighNumber.toLong())
            // The secondary, tertiary and quaternary bounds are optional. Each is written as SQL
            // NULL when absent and read back as null through the isNull checks in the rule query.
            val _tmpSecondarySelectionsLowNumber: Int? = entity.secondarySelectionsLowNumber
            if (_tmpSecondarySelectionsLowNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpSecondarySelectionsLowNumber.toLong())
            }
            val _tmpSecondarySelectionsHighNumber: Int? = entity.secondarySelectionsHighNumber
            if (_tmpSecondarySelectionsHighNumber == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpSecondarySelectionsHighNumber.toLong())
            }
            val _tmpTertiarySelectionsLowNumber: Int? = entity.tertiarySelectionsLowNumber
            if (_tmpTertiarySelectionsLowNumber == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, _tmpTertiarySelectionsLowNumber.toLong())
            }
            val _tmpTertiarySelectionsHighNumber: Int? = entity.tertiarySelectionsHighNumber
            if (_tmpTertiarySelectionsHighNumber == null) {
                statement.bindNull(13)
            } else {
                statement.bindLong(13, _tmpTertiarySelectionsHighNumber.toLong())
            }
            val _tmpQuaternarySelectionsLowNumber: Int? = entity.quaternarySelectionsLowNumber
            if (_tmpQuaternarySelectionsLowNumber == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, _tmpQuaternarySelectionsLowNumber.toLong())
            }
            val _tmpQuaternarySelectionsHighNumber: Int? = entity.quaternarySelectionsHighNumber
            if (_tmpQuaternarySelectionsHighNumber == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmpQuaternarySelectionsHighNumber.toLong())
            }
            val _tmpStakes: List<BigDecimal>? = entity.stakes
            // The encoder can return null, so the null check is made on the encoded text rather
            // than on the list itself.
            val _tmp_1: String? = typeConverters.encodeDecimalList(_tmpStakes)
            if (_tmp_1 == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, _tmp_1)
            }
            val _tmpDrawNames: List<String>? = entity.drawNames
            val _tmp_2: String? = typeConverters.encodeStringList(_tmpDrawNames)
            if (_tmp_2 == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmp_2)
            }
            val _tmpMultiplier: List<BigDecimal>? = entity.multipliers
            val _tmp_3: String? = typeConverters.encodeDecimalList(_tmpMultiplier)
            if (_tmp_3 == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, _tmp_3)
            }
        }

        // OR REPLACE makes a row that collides with an existing key replace that row instead of
        // failing, so saving a rule again overwrites the stored copy.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `rule` (`lottery_tag`,`base_price`,`min_boards`,`max_boards`,`quick_pick_available`,`durations`,`maxDuration`,`primary_selections_low_number`,`primary_selections_high_number`,`secondary_selections_low_number`,`secondary_selections_high_number`,`tertiary_selections_low_number`,`tertiary_selections_high_number`,`quaternary_selections_low_number`,`quaternary_selections_high_number`,`stakes`,`draw_names`,`multipliers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Division rows link to their rule through the lottery tag text in rules_lottery_tag. This is
     * the same text the division fetch below matches with its IN list.
     */
    private val __insertionAdapterOfDivisionEntity = object : EntityInsertAdapter<DivisionEntity>() {
        override fun bind(
            statement: SQLiteStatement,
            entity: DivisionEntity
        ) {
            statement.bindText(1, lotteryTagConverter.toTag(entity.lotteryTag))
            statement.bindLong(2, entity.number.toLong())
            // The name is written with fromDrawCode and read back with toDrawCode, so the two
            // conversions must stay inverses of each other for divisions to round-trip.
            statement.bindText(3, betTypeIdConverter.fromDrawCode(entity.name))
            val _tmpFixedAmount: BigDecimal? = entity.fixedAmount
            // A fixed amount can format to null, which is then stored as SQL NULL. The division
            // fetch passes that NULL back to parseDecimal as null.
            val _tmp: String? = typeConverters.formatDecimal(_tmpFixedAmount)
            if (_tmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmp)
            }
        }

        override fun createQuery(): String = "INSERT OR REPLACE INTO `division` (`rules_lottery_tag`,`number`,`name`,`fixed_amount`) VALUES (?,?,?,?)"
    }

    /**
     * A bet type row holds the ids of up to three selection rules. The primary id is always bound
     * as a number, while the secondary and tertiary ids may be NULL.
     */
    private val __insertionAdapterOfBetTypeEntity = object : EntityInsertAdapter<BetTypeEntity>() {
        override fun bind(
            statement: SQLiteStatement,
            entity: BetTypeEntity
        ) {
            statement.bindText(1, lotteryTagConverter.toTag(entity.lotteryTag))
            // The bet type id is stored as text through fromDrawId; the bet type fetch reverses it
            // with toDrawId.
            statement.bindText(2, betTypeIdConverter.fromDrawId(entity.betTypeId))
            statement.bindLong(3, entity.combinations.toLong())
            statement.bindLong(4, entity.primarySelectionRuleId)
            val _tmpSecondarySelectionRuleId: Long? = entity.secondarySelectionRuleId
            if (_tmpSecondarySelectionRuleId == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpSecondarySelectionRuleId)
            }
            val _tmpTertiarySelectionRuleId: Long? = entity.tertiarySelectionRuleId
            if (_tmpTertiarySelectionRuleId == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpTertiarySelectionRuleId)
            }
        }

        override fun createQuery(): String = "INSERT OR REPLACE INTO `bet_type` (`rules_lottery_tag`,`bet_type_id`,`combinations`,`primary_selections_rule_id`,`secondary_selections_rule_id`,`tertiary_selections_rule_id`) VALUES (?,?,?,?,?,?)"
    }

    private val __insertionAdapterOfSelectionRulesEntity = SelectionRuleInsertionAdapter()

    /**
     * Fills the given map in place. Its keys are selection rule ids, and its values start as null
     * and are replaced by entities read from selection_rules. An id with no matching row keeps its
     * null value, which the bet type fetch treats as an error for a primary rule.
     */
    private fun __fetchRelationshipselectionRulesAsSelectionRulesEntity(
        _connection: SQLiteConnection,
        _map: LongSparseArray<SelectionRulesEntity?>
    ) {
        // With no ids there is nothing to look up, so no statement is prepared.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched chunk by chunk
        if (_map.size() > 999) {
            // recursiveFetchLongSparseArray splits the keys into smaller maps, calls this method
            // for each and copies the results back. For example, 2500 ids become pieces of 999,
            // 999 and 502, so each IN list stays within 999 bound parameters.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipselectionRulesAsSelectionRulesEntity(
                    _connection, _tmpMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`number_of_selections`,`number_of_unique_selections` FROM `selection_rules` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        // appendPlaceholders writes one ? per id; three ids give "?,?,?". The loop below binds the
        // ids to those placeholders in key order, starting at index 1.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: Int in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            // If the id column cannot be found, the method returns and every value stays null.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Only ids that were requested are filled in. The entity is read by column
                // position 0, 1 and 2, which matches the order of the SELECT list above.
                if (_map.containsKey(_tmpKey)) {
                    _map.put(_tmpKey, SelectionRulesEntity(
                        id = _stmt.getLong(0),
                        numberOfSelections = _stmt.getLong(1).toInt(),
                        numberOfUniqueSelections = _stmt.getLong(2).toInt(),
                    ))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same lookup as the method above. It is used for the secondary and tertiary
     * selection rule ids, and each call fills only the map it is given.
     */
    private fun __fetchRelationshipselectionRulesAsSelectionRulesEntity_1(
        _connection: SQLiteConnection,
        _map: LongSparseArray<SelectionRulesEntity?>
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched chunk by chunk
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipselectionRulesAsSelectionRulesEntity_1(
                    _connection, _tmpMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`number_of_selections`,`number_of_unique_selections` FROM `selection_rules` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: Int in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    _map.put(_tmpKey, SelectionRulesEntity(
                        id = _stmt.getLong(0),
                        numberOfSelections = _stmt.getLong(1).toInt(),
                        numberOfUniqueSelections = _stmt.getLong(2).toInt(),
                    ))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Prepares the given SQL and steps it once with no bound arguments and no rows read, then
     * closes the statement even if the step throws.
     */
    private fun __preparedStmtOfLoadSelections(sql: String, connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds the rule for one tag together with its relations. The statement is stepped twice: the
     * first pass collects tags, and after the relation fetches the second pass reads the first row
     * into entities.
     */
    private fun __preparedStmtOfLoadDraws(sql: String, tag: LotteryTag, connection: SQLiteConnection): RulesWithChildEntities {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, lotteryTagConverter.toTag(tag))
            // Columns are looked up by name and the lookup throws if one is missing, so SELECT *
            // works whatever the physical column order is.
            val _cursorIndexOfLotteryTag: Int = getColumnIndexOrThrow(_stmt, "lottery_tag")
            val _cursorIndexOfBasePrice: Int = getColumnIndexOrThrow(_stmt, "base_price")
            val _cursorIndexOfMinBoards: Int = getColumnIndexOrThrow(_stmt, "min_boards")
            val _cursorIndexOfMaxBoards: Int = getColumnIndexOrThrow(_stmt, "max_boards")
            val _cursorIndexOfQuickPickAvailable: Int = getColumnIndexOrThrow(_stmt, "quick_pick_available")
            val _cursorIndexOfDurations: Int = getColumnIndexOrThrow(_stmt, "durations")
            val _cursorIndexOfMaxDuration: Int = getColumnIndexOrThrow(_stmt, "maxDuration")
            val _cursorIndexOfPrimarySelectionsLowNumber: Int = getColumnIndexOrThrow(_stmt, "primary_selections_low_number")
            val _cursorIndexOfPrimarySelectionsHighNumber: Int = getColumnIndexOrThrow(_stmt, "primary_selections_high_number")
            val _cursorIndexOfSecondarySelectionsLowNumber: Int = getColumnIndexOrThrow(_stmt, "secondary_selections_low_number")
            val _cursorIndexOfSecondarySelectionsHighNumber: Int = getColumnIndexOrThrow(_stmt, "secondary_selections_high_number")
            val _cursorIndexOfTertiarySelectionsLowNumber: Int = getColumnIndexOrThrow(_stmt, "tertiary_selections_low_number")
            val _cursorIndexOfTertiarySelectionsHighNumber: Int = getColumnIndexOrThrow(_stmt, "tertiary_selections_high_number")
            val _cursorIndexOfQuaternarySelectionsLowNumber: Int = getColumnIndexOrThrow(_stmt, "quaternary_selections_low_number")
            val _cursorIndexOfQuaternarySelectionsHighNumber: Int = getColumnIndexOrThrow(_stmt, "quaternary_selections_high_number")
            val _cursorIndexOfStakes: Int = getColumnIndexOrThrow(_stmt, "stakes")
            val _cursorIndexOfDrawNames: Int = getColumnIndexOrThrow(_stmt, "draw_names")
            val _cursorIndexOfMultiplier: Int = getColumnIndexOrThrow(_stmt, "multipliers")
            // Both maps are keyed by the stored tag text. Their lists are filled by the relation
            // fetches and then handed to the result as they are.
            val _collectionBetTypeMapped: ArrayMap<String, MutableList<BetTypeWithSelectionRules>> = ArrayMap()
            val _collectionDivisionsMapped: ArrayMap<String, MutableList<DivisionEntity>> = ArrayMap()
            // The first pass only records each row's tag as a key with an empty list, so that the
            // relation fetches know which tags to query.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_cursorIndexOfLotteryTag)
                if (!_collectionBetTypeMapped.containsKey(_key)) {
                    _collectionBetTypeMapped.put(_key, ArrayList())
                }
                val _key_1: String = _stmt.getText(_cursorIndexOfLotteryTag)
                if (!_collectionDivisionsMapped.containsKey(_key_1)) {
                    _collectionDivisionsMapped.put(_key_1, ArrayList())
                }
            }
            // Rewind so the rule row can be read again after the relations are loaded
            _stmt.reset()
            // Both fetches append into the lists already held in the maps, so the lists taken out
            // below are the filled ones.
            __fetchRelationshipbet_typeAsBetTypeEntityAndSelectionRulesEntity(connection, _collectionBetTypeMapped)
            __fetchRelationshipdivisionAsDivisionEntity(connection, _collectionDivisionsMapped)
            val _result: RulesWithChildEntities
            // Only the first row is turned into a result. A tag with no stored rule does not
            // return null; it reaches the error below and throws.
            if (_stmt.step()) {
                // The durations column must decode to a non-null list, or building the rule fails.
                // The nullable bound and list columns become null when the stored value is NULL.
                val _tmpRule: RuleEntity = RuleEntity(
                    lotteryTag = lotteryTagConverter.fromTag(_stmt.getText(_cursorIndexOfLotteryTag)),
                    basePrice = typeConverters.parseDecimal(_stmt.getText(_cursorIndexOfBasePrice)),
                    minBoards = _stmt.getLong(_cursorIndexOfMinBoards).toInt(),
                    maxBoards = _stmt.getLong(_cursorIndexOfMaxBoards).toInt(),
                    quickPickAvailable = _stmt.getLong(_cursorIndexOfQuickPickAvailable).toInt() != 0,
                    durations = typeConverters.decodeIntList(_stmt.getText(_cursorIndexOfDurations)) ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL."),
                    maxDuration = _stmt.getLong(_cursorIndexOfMaxDuration).toInt(),
                    primarySelectionsLowNumber = _stmt.getLong(_cursorIndexOfPrimarySelectionsLowNumber).toInt(),
                    primarySelectionsHighNumber = _stmt.getLong(_cursorIndexOfPrimarySelectionsHighNumber).toInt(),
                    secondarySelectionsLowNumber = if (_stmt.isNull(_cursorIndexOfSecondarySelectionsLowNumber)) null else _stmt.getLong(_cursorIndexOfSecondarySelectionsLowNumber).toInt(),
                    secondarySelectionsHighNumber = if (_stmt.isNull(_cursorIndexOfSecondarySelectionsHighNumber)) null else _stmt.getLong(_cursorIndexOfSecondarySelectionsHighNumber).toInt(),
                    tertiarySelectionsLowNumber = if (_stmt.isNull(_cursorIndexOfTertiarySelectionsLowNumber)) null else _stmt.getLong(_cursorIndexOfTertiarySelectionsLowNumber).toInt(),
                    tertiarySelectionsHighNumber = if (_stmt.isNull(_cursorIndexOfTertiarySelectionsHighNumber)) null else _stmt.getLong(_cursorIndexOfTertiarySelectionsHighNumber).toInt(),
                    quaternarySelectionsLowNumber = if (_stmt.isNull(_cursorIndexOfQuaternarySelectionsLowNumber)) null else _stmt.getLong(_cursorIndexOfQuaternarySelectionsLowNumber).toInt(),
                    quaternarySelectionsHighNumber = if (_stmt.isNull(_cursorIndexOfQuaternarySelectionsHighNumber)) null else _stmt.getLong(_cursorIndexOfQuaternarySelectionsHighNumber).toInt(),
                    stakes = if (_stmt.isNull(_cursorIndexOfStakes)) null else typeConverters.decodeDecimalList(_stmt.getText(_cursorIndexOfStakes)),
                    drawNames = if (_stmt.isNull(_cursorIndexOfDrawNames)) null else typeConverters.decodeStringList(_stmt.getText(_cursorIndexOfDrawNames)),
                    multipliers = if (_stmt.isNull(_cursorIndexOfMultiplier)) null else typeConverters.decodeDecimalList(_stmt.getText(_cursorIndexOfMultiplier)),
                )
                // getValue cannot miss here, because the first pass added a key for the tag of
                // every row, including this one.
                val _tmpBetTypeMapped: MutableList<BetTypeWithSelectionRules> = _collectionBetTypeMapped.getValue(_stmt.getText(_cursorIndexOfLotteryTag))
                val _tmpDivisionsMapped: MutableList<DivisionEntity> = _collectionDivisionsMapped.getValue(_stmt.getText(_cursorIndexOfLotteryTag))
                _result = RulesWithChildEntities(
                    ruleEntity = _tmpRule,
                    betTypeEntities = _tmpBetTypeMapped,
                    divisionEntities = _tmpDivisionsMapped,
                )
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <cz.garrimex.loterie.rules.db.entity.RulesWithChildEntities>.")
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs a DELETE against the rule table in a writable connection, which removes every rule row.
     * The statement itself touches neither bet_type nor division.
     */
    override suspend fun loadSelections() {
        performSuspending(database, false, true) { _connection: SQLiteConnection ->
            __preparedStmtOfLoadSelections("DELETE FROM rule", _connection)
            Unit
        }
    }

    /**
     * Runs on a read-only connection inside a transaction, so both passes and the relation queries
     * see the same database state. It throws when no rule has the given tag.
     */
    override suspend fun loadDraws(tag: LotteryTag): RulesWithChildEntities = performSuspending(database, true, true) { _connection: SQLiteConnection ->
        __preparedStmtOfLoadDraws("SELECT * from rule WHERE lottery_tag=?", tag, _connection)
    }

    /**
     * Inserts every rule in the array through the rule adapter, replacing rows with equal keys. An
     * empty array writes nothing.
     */
    override suspend fun saveDivisions(entities: Array<RuleEntity>): Unit = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        __insertionAdapterOfRuleEntity.insert(_connection, entities)
        Unit
    }

    /**
     * Writes one bet type row, replacing any row with the same key.
     */
    override suspend fun saveResult(entity: BetTypeEntity): Unit = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        __insertionAdapterOfBetTypeEntity.insert(_connection, entity)
        Unit
    }

    /**
     * Writes one division row, replacing any row with the same key.
     */
    override suspend fun saveSelection(entity: DivisionEntity): Unit = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        __insertionAdapterOfDivisionEntity.insert(_connection, entity)
        Unit
    }

    /**
     * Runs the inherited settleTicket inside one transaction. If it throws, the writes it made
     * through this DAO are rolled back together rather than partly kept.
     */
    override suspend fun settleTicket(entity: RulesWithChildEntities): Unit = performInTransactionSuspending(database) {
        super.settleTicket(entity)
    }

    /**
     * Inserts the selection rule and returns the row id reported by insertAndReturnId. The
     * adapter's nullif sends an id of 0 as NULL, so such an entity is stored without an explicit
     * key.
     */
    override suspend fun calculatePrize(entity: SelectionRulesEntity): Long = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        __insertionAdapterOfSelectionRulesEntity.insertAndReturnId(_connection, entity)
    }

    /**
     * Fills per-tag lists with bet types and their selection rules. The first pass over the rows
     * collects selection rule ids into three maps. After the statement is reset and those maps are
     * fetched, the second pass builds the entities and appends them to the list of their tag.
     */
    private fun __fetchRelationshipbet_typeAsBetTypeEntityAndSelectionRulesEntity(
        _connection: SQLiteConnection,
        _map: MutableMap<String, MutableList<BetTypeWithSelectionRules>>
    ) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched chunk by chunk
        if (_map.size > 999) {
            // Splits a tag set of more than 999 entries into smaller maps and runs this method on
            // each, so each IN list stays within the bound-parameter limit.
            recursiveFetchMap(_map, true) { _tmpMap ->
                __fetchRelationshipbet_typeAsBetTypeEntityAndSelectionRulesEntity(_connection, _tmpMap)
                Unit
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `rules_lottery_tag`,`bet_type_id`,`combinations`,`primary_selections_rule_id`,`secondary_selections_rule_id`,`tertiary_selections_rule_id` FROM `bet_type` WHERE `rules_lottery_tag` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the tag column cannot be found, no lists are filled and each stays empty.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "rules_lottery_tag")
            if (_itemKeyIndex == -1) {
                return
            }
            val _set: LongSparseArray<SelectionRulesEntity?> = LongSparseArray()
            val _set_1: LongSparseArray<SelectionRulesEntity?> = LongSparseArray()
            val _set_2: LongSparseArray<SelectionRulesEntity?> = LongSparseArray()
            while (_stmt.step()) {
                // The primary rule id at column 3 is read unconditionally, while the secondary and
                // tertiary ids are collected only when not NULL. A put for an id already present
                // keeps a single key, so shared ids are fetched once.
                val _tmp: Long = _stmt.getLong(3)
                _set.put(_tmp, null)
                val _tmp_1: Long? = if (_stmt.isNull(4)) null else _stmt.getLong(4)
                if (_tmp_1 != null) {
                    _set_1.put(_tmp_1, null)
                }
                val _tmp_2: Long? = if (_stmt.isNull(5)) null else _stmt.getLong(5)
                if (_tmp_2 != null) {
                    _set_2.put(_tmp_2, null)
                }
            }
            // Rewind so the rows can be read again after the selection rules are loaded
            _stmt.reset()
            // Each map is filled separately: primary ids by the first lookup helper, and secondary
            // and tertiary ids by the second.
            __fetchRelationshipselectionRulesAsSelectionRulesEntity(_connection, _set)
            __fetchRelationshipselectionRulesAsSelectionRulesEntity_1(_connection, _set_1)
            __fetchRelationshipselectionRulesAsSelectionRulesEntity_1(_connection, _set_2)
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // A row is attached only when its tag is a key of the map; each matching row adds
                // one entry to that tag's list.
                val _tmpRelation: MutableList<BetTypeWithSelectionRules>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _tmpBetType: BetTypeEntity = BetTypeEntity(
                        lotteryTag = lotteryTagConverter.fromTag(_stmt.getText(0)),
                        betTypeId = betTypeIdConverter.toDrawId(_stmt.getText(1)),
                        combinations = _stmt.getLong(2).toInt(),
                        primarySelectionRuleId = _stmt.getLong(3),
                        secondarySelectionRuleId = if (_stmt.isNull(4)) null else _stmt.getLong(4),
                        tertiarySelectionRuleId = if (_stmt.isNull(5)) null else _stmt.getLong(5),
                    )
                    // The primary rule must have been found, or this throws. The secondary and
                    // tertiary lookups give null when the id column is NULL or the id had no
                    // matching selection_rules row.
                    val _tmpPrimarySelectionRules: SelectionRulesEntity = _set.get(_stmt.getLong(3)) ?: error("Relationship item 'primarySelectionRules' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'primary_selections_rule_id' and entityColumn named 'id'.")
                    val _tmpParent: BetTypeWithSelectionRules = BetTypeWithSelectionRules(
                        betTypeEntity = _tmpBetType,
                        primarySelectionRules = _tmpPrimarySelectionRules,
                        secondarySelectionRules = if (_stmt.isNull(4)) null else _set_1.get(_stmt.getLong(4)),
                        tertiarySelectionRules = if (_stmt.isNull(5)) null else _set_2.get(_stmt.getLong(5)),
                    )
                    _tmpRelation.add(_tmpParent)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills per-tag lists with divisions. Unlike bet types, divisions have no nested relation, so
     * one pass over the rows is enough.
     */
    private fun __fetchRelationshipdivisionAsDivisionEntity(_connection: SQLiteConnection, _map: MutableMap<String, MutableList<DivisionEntity>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched chunk by chunk
        if (_map.size > 999) {
            // Splits a tag set of more than 999 entries into smaller maps and runs this method on
            // each one.
            recursiveFetchMap(_map, true) { _tmpMap ->
                __fetchRelationshipdivisionAsDivisionEntity(_connection, _tmpMap)
                Unit
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `rules_lottery_tag`,`number`,`name`,`fixed_amount` FROM `division` WHERE `rules_lottery_tag` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the tag column cannot be found, no divisions are added.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "rules_lottery_tag")
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<DivisionEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    // A NULL name fails through the error call. A NULL fixed amount is passed to
                    // parseDecimal as null.
                    val _item_1: DivisionEntity = DivisionEntity(
                        lotteryTag = lotteryTagConverter.fromTag(_stmt.getText(0)),
                        number = _stmt.getLong(1).toInt(),
                        name = betTypeIdConverter.toDrawCode(_stmt.getText(2)) ?: error("Expected NON-NULL 'cz.garrimex.loterie.rules.model.DivisionName', but it was NULL."),
                        fixedAmount = typeConverters.parseDecimal(if (_stmt.isNull(3)) null else _stmt.getText(3)),
                    )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    companion object {
        fun emptyList(): List<Nothing> = kotlin.collections.emptyList()
    }

    /**
     * Writes selection rule rows with three parameters, matching the column order in createQuery.
     */
    private class SelectionRuleInsertionAdapter() : EntityInsertAdapter<SelectionRulesEntity>() {
            override fun bind(
            statement: SQLiteStatement,
            entity: SelectionRulesEntity
        ) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.numberOfSelections.toLong())
            statement.bindLong(3, entity.numberOfUniqueSelections.toLong())
        }

        /**
         * nullif(?, 0) turns a bound id of 0 into NULL, so a new entity whose id is 0 is inserted
         * without an explicit key. A nonzero id replaces any existing row with that id.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `selection_rules` (`id`,`number_of_selections`,`number_of_unique_selections`) VALUES (nullif(?, 0),?,?)"
    }
}
