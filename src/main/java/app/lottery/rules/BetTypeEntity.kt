/*
 * Stores one row per lottery and bet type with its combination count and up to three selection
 * rule ids, which BetTypeWithSelectionRules resolves to SelectionRulesEntity rows.
 */
package app.lottery.rules

import androidx.room.ColumnInfo
import androidx.room.Entity
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.BetType

/**
 * The composite key allows one row per lottery tag and bet type pair; the rule ids are var, so
 * they can be set after the referenced rule rows are inserted.
 */
@Entity(tableName = "lottery_bet_type", primaryKeys = ["lottery_tag", "bet_type_id"])
data class BetTypeEntity(
    @ColumnInfo(name = "lottery_tag")
    val lotteryTag: LotteryTag,

    @ColumnInfo(name = "bet_type_id")
    val betTypeId: BetType,

    @ColumnInfo(name = "combos")
    val combinations: Int,

    @ColumnInfo(name = "primary_selection_rule_id")
    var primarySelectionRuleId: Long = 0,

    @ColumnInfo(name = "secondary_selection_rule_id")
    var secondarySelectionRuleId: Long? = null,

    @ColumnInfo(name = "tertiary_selection_rule_id")
    var tertiarySelectionRuleId: Long? = null
)
