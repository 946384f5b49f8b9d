/*
 * Loads a lottery's rules row with all its bet types, including their resolved selection rules,
 * and all its divisions, matched on lottery_tag.
 */
package app.lottery.rules

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills these relations with separate queries, so reading them in one transaction keeps them
 * consistent.
 */
data class RulesWithChildEntities (
    @Embedded val ruleEntity: RuleEntity,
    @Relation(
        parentColumn = "lottery_tag",
        entityColumn = "lottery_tag"
    ) val betTypeEntities: List<BetTypeWithSelectionRules>,
    @Relation(
        parentColumn = "lottery_tag",
        entityColumn = "lottery_tag"
    ) val divisionEntities: List<DivisionEntity>
)
