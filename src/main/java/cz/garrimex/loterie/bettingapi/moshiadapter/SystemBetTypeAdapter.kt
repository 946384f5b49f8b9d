/*
 * Converts SystemBetType to and from its string value for Moshi. toR6Game has no adapter
 * annotation, so Moshi ignores it.
 */
package cz.garrimex.loterie.bettingapi.moshiadapter

import app.bet.CustomSystemBetType
import app.bet.DefaultSystemBetType
import app.bet.SystemBetType
import app.bets.model.BoardRules
import cz.garrimex.loterie.lottery.R6Game
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object SystemBetTypeAdapter {
    fun toR6Game(value: SystemBetType?): R6Game? {
        // Only a CustomSystemBetType with a numeric value resolves; for example, "7" looks up 7 in
        // BoardRules.mainBetTypes. Anything else gives null.
        return (value as? CustomSystemBetType)?.value?.toIntOrNull()?.let { BoardRules.mainBetTypes[it] }
    }

    @FromJson
    fun fromJson(value: String): SystemBetType {
        // Any string other than DefaultSystemBetType.value is wrapped, so toJson writes it back
        // unchanged.
        return if (value == DefaultSystemBetType.value) DefaultSystemBetType else CustomSystemBetType(value)
    }

    @ToJson
    fun toJson(value: SystemBetType): String {
        return value.value
    }
}
