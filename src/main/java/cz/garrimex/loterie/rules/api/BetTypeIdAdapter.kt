package cz.garrimex.loterie.rules.api

import bet.types.BetType
import bet.types.BetTypeBraraRex
import bet.types.BetTypeDefault
import bet.types.BetTypeR6
import bet.types.BetTypeSystem
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads a rules bet type id in the forms lottery.rules.BetType.fromString knows: a "default" name,
 * an R6 or BraraRex game name, or the system form "primary_secondary_tertiary".
 */
object BetTypeIdAdapter {

    @FromJson
    fun fromJson(value: String): BetType =
        when {
            value.lowercase().startsWith("default") -> BetTypeDefault(value)
            value.lowercase() in BetTypeR6.R6NameLookup.getMap().values ->
                BetTypeR6(BetTypeR6.R6NameLookup.fromName(value))
            value.lowercase() in BetTypeBraraRex.BraraRexNameLookup.getMap().values ->
                BetTypeBraraRex(BetTypeBraraRex.BraraRexNameLookup.fromName(value))
            else -> value.split('_', limit = 3).filter(String::isNotEmpty).map(String::toInt).let {
                BetTypeSystem(
                    primarySelections = it[0],
                    secondarySelections = it.getOrNull(1),
                    tertiarySelections = it.getOrNull(2),
                )
            }
        }

    @ToJson
    fun toJson(value: BetType): String = lottery.rules.BetType.fromBetTypeId(value).value
}
