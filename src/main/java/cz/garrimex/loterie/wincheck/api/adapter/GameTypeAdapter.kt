/*
 * Converts GameCategory to and from its JSON string through one two-entry map.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.prize.GameCategory
import app.prize.GameCategory.*

object GameTypeAdapter {

    private val gameTypeNames: Map<GameCategory, String> = mapOf(
            MAIN to "mainGame",
            ADDON to "addon")

    // Matching is exact and case-sensitive; any other string or null yields null.
    @FromJson
    fun fromJson(value: String?): GameCategory? = gameTypeNames.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(value: GameCategory?): String? = gameTypeNames[value]

}
