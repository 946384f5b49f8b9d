/*
 * Turns bet-type strings and bet.types ids into the four BetType variants. fromString picks the
 * variant by testing the text in order: a "default" prefix, then the R6 lookup names, then the
 * BraraRex lookup names, and otherwise numbers separated by underscores.
 */
package lottery.rules

import bet.types.BetTypeDefault
import bet.types.BetTypeBraraRex
import bet.types.BetTypeR6
import bet.types.BetTypeSystem

sealed interface BetType {
    val value: String

    companion object BetTypeFactory {
        fun fromString(value: String): BetType =
            when {
                // Checked first, so a "default…" string wins even if it also matches a lookup
                // name.
                value.lowercase().startsWith("default") -> DefaultBetType(value)
                // Matches the lowercased text against the names the lookup maps to, so only a
                // lowercase name in that map can match.
                value.lowercase() in BetTypeR6.R6NameLookup.getMap().values -> R6BetType(value)
                value.lowercase() in BetTypeBraraRex.BraraRexNameLookup.getMap().values -> BraraRexBetType(value)
                else -> value.split('_', limit = 3).asSequence()
                    .filter(String::isNotEmpty)
                    .map(String::toInt)
                    .toList()
                    .let {
                        // For example "3_2" splits into [3, 2] and gives primary 3, secondary 2
                        // and no tertiary; empty parts from doubled underscores are dropped first.
                        SystemBetType(
                            primarySelections = it[0],
                            secondarySelections = it.getOrNull(1),
                            tertiarySelections = it.getOrNull(2),
                        )
                    }
            }

        /**
         * Maps a bet type back to its rule type; R6 and BraraRex store their looked-up names.
         */
        fun fromBetTypeId(betTypeId: bet.types.BetType): BetType =
            when (betTypeId) {
                is BetTypeDefault -> DefaultBetType(value = betTypeId.value)
                is BetTypeSystem -> SystemBetType(
                    primarySelections = betTypeId.primarySelections,
                    secondarySelections = betTypeId.secondarySelections,
                    tertiarySelections = betTypeId.tertiarySelections
                )

                is BetTypeR6 -> R6BetType(
                    BetTypeR6.R6NameLookup.toName(betTypeId.type)
                )

                is BetTypeBraraRex -> BraraRexBetType(
                    BetTypeBraraRex.BraraRexNameLookup.toName(betTypeId.game)
                )
            }
    }
}
