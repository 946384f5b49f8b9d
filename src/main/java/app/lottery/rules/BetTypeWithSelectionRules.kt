/*
 * A read-only Room result that embeds a BetTypeEntity and loads each referenced selection rule by
 * matching its stored id against SelectionRulesEntity.id.
 */
package app.lottery.rules

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The secondary and tertiary rules are null when their id column is null.
 */
data class BetTypeWithSelectionRules (
        @Embedded val betTypeEntity: BetTypeEntity,
        @Relation(parentColumn = "primary_selection_rule_id", entityColumn = "id") val primarySelectionRules: SelectionRulesEntity,
        @Relation(parentColumn = "secondary_selection_rule_id", entityColumn = "id") val secondarySelectionRules: SelectionRulesEntity?,
        @Relation(parentColumn = "tertiary_selection_rule_id", entityColumn = "id") val tertiarySelectionRules: SelectionRulesEntity?
)
