/*
 * A concrete Room database for the lottery rules data, backed by four tables: rule, bet_type,
 * selection_rules and division. Its open delegate creates the schema on a fresh database and drops
 * it when Room rebuilds it. On open, the delegate compares each table's live layout with the
 * expected columns and stops at the first mismatch. The same four table names appear in
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker,
 * so adding or renaming a table means changing all five together. Upgrades from schema 3 to 4 go
 * through the migration returned by createAutoMigrations.
 */
package cz.garrimex.loterie.rules.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

import rules.data.Migration3To4
import cz.garrimex.loterie.rules.db.RulesDao

class RulesDb_Impl :
    RulesDb() {

    /**
     * The DAO is built on the first read of rulesDao and then reused. Kotlin's default lazy is
     * synchronized, so concurrent first reads share one instance.
     */
    private val daoLazy: Lazy<RulesDao> = lazy { RulesDao(this) }

    override val rulesDao: RulesDao
        get() = daoLazy.value

    override fun clearAllTables() {
        // This deletes the rows of all four tables. The false argument is consistent with the
        // schema, since no table declares foreign keys.
        super.performClear(false, "rule", "bet_type", "selection_rules", "division")
    }

    /**
     * The supplied specs map is not read. A new Migration3To4 is added on every call and is the
     * only entry in the list.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(Migration3To4())
        return _autoMigrations
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = emptyMap<String, String>().toMutableMap()
        val viewTables: MutableMap<String, Set<String>> = emptyMap<String, Set<String>>().toMutableMap()
        // Both maps are empty because the schema has no FTS shadow tables and no views. Change
        // notifications therefore cover only the four listed tables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "rule", "bet_type", "selection_rules", "division")
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // This set is empty, so no auto-migration needs a spec instance from the database builder.
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The DAO class is registered with whatever list RulesDao.emptyList() returns.
        _typeConvertersMap[RulesDao::class] = RulesDao.emptyList()
        return _typeConvertersMap
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The value 4 is the schema number this delegate describes. The first hash string must
        // stay identical to the one written into room_master_table in createAllTables, since Room
        // compares the stored identity with the delegate's.
        val _openDelegate = object : RoomOpenDelegate(4, "dc77c9edd4e8a54bf99db9023849010b", "4e49c67132b74bf38cb131d85d2a1509") {
            override fun createAllTables(connection: SQLiteConnection) {
                // The nullable columns here are the secondary, tertiary and quaternary bounds,
                // stakes, draw_names and multipliers. They must match the notNull flags in
                // onValidateSchema, and so must the camel-case name maxDuration, or validation
                // fails on the next open.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `rule` (`lottery_tag` TEXT NOT NULL, `base_price` TEXT NOT NULL, `min_boards` INTEGER NOT NULL, `max_boards` INTEGER NOT NULL, `quick_pick_available` INTEGER NOT NULL, `durations` TEXT NOT NULL, `maxDuration` INTEGER NOT NULL, `primary_selections_low_number` INTEGER NOT NULL, `primary_selections_high_number` INTEGER NOT NULL, `secondary_selections_low_number` INTEGER, `secondary_selections_high_number` INTEGER, `tertiary_selections_low_number` INTEGER, `tertiary_selections_high_number` INTEGER, `quaternary_selections_low_number` INTEGER, `quaternary_selections_high_number` INTEGER, `stakes` TEXT, `draw_names` TEXT, `multipliers` TEXT, PRIMARY KEY(`lottery_tag`))")
                // The key is the pair (rules_lottery_tag, bet_type_id), so one lottery tag can
                // hold many bet types, but each id can appear only once per tag. The *_rule_id
                // columns are plain integers with no REFERENCES clause.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `bet_type` (`rules_lottery_tag` TEXT NOT NULL, `bet_type_id` TEXT NOT NULL, `combinations` INTEGER NOT NULL, `primary_selections_rule_id` INTEGER NOT NULL, `secondary_selections_rule_id` INTEGER, `tertiary_selections_rule_id` INTEGER, PRIMARY KEY(`rules_lottery_tag`, `bet_type_id`))")
                // With AUTOINCREMENT, SQLite never reuses an id, even after its row is deleted.
                // New selection rules therefore always get a larger id than any earlier row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `selection_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_of_selections` INTEGER NOT NULL, `number_of_unique_selections` INTEGER NOT NULL)")
                // Divisions are keyed by (rules_lottery_tag, number), so each tag can have each
                // division number only once.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `division` (`rules_lottery_tag` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `fixed_amount` TEXT, PRIMARY KEY(`rules_lottery_tag`, `number`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, even if
                // this runs again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc77c9edd4e8a54bf99db9023849010b')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // No table references another, so the drop order does not matter.
                connection.execSQL("DROP TABLE IF EXISTS `rule`")
                connection.execSQL("DROP TABLE IF EXISTS `bet_type`")
                connection.execSQL("DROP TABLE IF EXISTS `selection_rules`")
                connection.execSQL("DROP TABLE IF EXISTS `division`")
            }

            // Nothing extra runs after creation, because createAllTables already built everything.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // This starts change tracking on the opened connection, so observers of the four
                // tables get notified of writes.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
                // This runs after every migration, including Migration3To4, and clears any FTS
                // sync triggers left on the connection.
                dropFtsSyncTriggers(connection)
            }

            // Each table's expected TableInfo is built and compared with the layout TableInfo.read
            // finds on the connection. The first table that differs returns a failure whose
            // message shows both versions, and the tables after it are not checked. Only when all
            // four match does the result report success.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsRule = mutableMapOf<String, TableInfo.Column>()
                // The third argument is notNull. The fourth is the column's position in the
                // primary key, where 1 means the first key column and 0 means a non-key column.
                _columnsRule["lottery_tag"] = TableInfo.Column("lottery_tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["base_price"] = TableInfo.Column("base_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["min_boards"] = TableInfo.Column("min_boards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["max_boards"] = TableInfo.Column("max_boards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["quick_pick_available"] = TableInfo.Column("quick_pick_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["durations"] = TableInfo.Column("durations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["maxDuration"] = TableInfo.Column("maxDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["primary_selections_low_number"] = TableInfo.Column("primary_selections_low_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["primary_selections_high_number"] = TableInfo.Column("primary_selections_high_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // A false notNull flag marks the columns declared without NOT NULL in
                // createAllTables. Changing the nullability on only one side makes validation
                // fail.
                _columnsRule["secondary_selections_low_number"] = TableInfo.Column("secondary_selections_low_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["secondary_selections_high_number"] = TableInfo.Column("secondary_selections_high_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["tertiary_selections_low_number"] = TableInfo.Column("tertiary_selections_low_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["tertiary_selections_high_number"] = TableInfo.Column("tertiary_selections_high_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["quaternary_selections_low_number"] = TableInfo.Column("quaternary_selections_low_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["quaternary_selections_high_number"] = TableInfo.Column("quaternary_selections_high_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["stakes"] = TableInfo.Column("stakes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["draw_names"] = TableInfo.Column("draw_names", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsRule["multipliers"] = TableInfo.Column("multipliers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysRule = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRule = mutableSetOf<TableInfo.Index>()
                val _infoRule = TableInfo("rule", _columnsRule, _foreignKeysRule, _indicesRule)
                val _existingRule = TableInfo.read(connection, "rule")
                // Any difference in columns, foreign keys or indices makes the whole open fail for
                // this table.
                if (!_infoRule.equals(_existingRule)) {
                    return RoomOpenDelegate.ValidationResult(false, "rule(cz.garrimex.loterie.rules.db.entity.RuleEntity).\n Expected:\n" + _infoRule + "\n Found:\n" + _existingRule)
                }
                val _columnsBetType = mutableMapOf<String, TableInfo.Column>()
                // Positions 1 and 2 must follow the order of PRIMARY KEY(`rules_lottery_tag`,
                // `bet_type_id`) in createAllTables.
                _columnsBetType["rules_lottery_tag"] = TableInfo.Column("rules_lottery_tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBetType["bet_type_id"] = TableInfo.Column("bet_type_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBetType["combinations"] = TableInfo.Column("combinations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBetType["primary_selections_rule_id"] = TableInfo.Column("primary_selections_rule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBetType["secondary_selections_rule_id"] = TableInfo.Column("secondary_selections_rule_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBetType["tertiary_selections_rule_id"] = TableInfo.Column("tertiary_selections_rule_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysBetType = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesBetType = mutableSetOf<TableInfo.Index>()
                val _infoBetType = TableInfo("bet_type", _columnsBetType, _foreignKeysBetType, _indicesBetType)
                val _existingBetType = TableInfo.read(connection, "bet_type")
                if (!_infoBetType.equals(_existingBetType)) {
                    return RoomOpenDelegate.ValidationResult(false, "bet_type(cz.garrimex.loterie.rules.db.entity.BetTypeEntity).\n Expected:\n" + _infoBetType + "\n Found:\n" + _existingBetType)
                }
                val _columnsSelectionRules = mutableMapOf<String, TableInfo.Column>()
                // id is the only key column, at position 1. The other two columns are NOT NULL
                // counts with key position 0.
                _columnsSelectionRules["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSelectionRules["number_of_selections"] = TableInfo.Column("number_of_selections", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSelectionRules["number_of_unique_selections"] = TableInfo.Column("number_of_unique_selections", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysSelectionRules = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSelectionRules = mutableSetOf<TableInfo.Index>()
                val _infoSelectionRules = TableInfo("selection_rules", _columnsSelectionRules, _foreignKeysSelectionRules, _indicesSelectionRules)
                val _existingSelectionRules = TableInfo.read(connection, "selection_rules")
                if (!_infoSelectionRules.equals(_existingSelectionRules)) {
                    return RoomOpenDelegate.ValidationResult(false, "selection_rules(cz.garrimex.loterie.rules.db.entity.SelectionRulesEntity).\n Expected:\n" + _infoSelectionRules + "\n Found:\n" + _existingSelectionRules)
                }
                val _columnsDivision = mutableMapOf<String, TableInfo.Column>()
                // Like bet_type, this table has a two-part key: rules_lottery_tag at position 1
                // and number at position 2, matching its PRIMARY KEY clause.
                _columnsDivision["rules_lottery_tag"] = TableInfo.Column("rules_lottery_tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDivision["number"] = TableInfo.Column("number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDivision["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsDivision["fixed_amount"] = TableInfo.Column("fixed_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysDivision = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDivision = mutableSetOf<TableInfo.Index>()
                val _infoDivision = TableInfo("division", _columnsDivision, _foreignKeysDivision, _indicesDivision)
                val _existingDivision = TableInfo.read(connection, "division")
                if (!_infoDivision.equals(_existingDivision)) {
                    return RoomOpenDelegate.ValidationResult(false, "division(cz.garrimex.loterie.rules.db.entity.DivisionEntity).\n Expected:\n" + _infoDivision + "\n Found:\n" + _existingDivision)
                }
                // All four tables matched, so no message accompanies the success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }
}
