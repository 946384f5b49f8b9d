/*
 * Translates GameKind values to the mixed-case game names used in JSON, such as KENO to Keno, in
 * both directions for Moshi. Each game appears once. Reading searches the entries by string, and
 * writing is a direct key lookup.
 */
package cz.garrimex.loterie.bettingapi.moshiadapter

import app.bets.model.GameKind
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object GameNameAdapter {
    private val gameNames = mapOf(
            GameKind.SPORTKA to "Sportka",
            GameKind.SPORTKA_MH to "SportkaMH",
            GameKind.SANCE to "Sance",
            GameKind.SANCE_MH to "SanceMH",
            GameKind.EUROJACKPOT to "Eurojackpot",
            GameKind.EXTRA6 to "Extra6",
            GameKind.EUROMILIONY to "Euromilliony",
            GameKind.EUROSANCE to "Eurosance",
            GameKind.KENO to "Keno",
            GameKind.LANNORIA to "Lannoria",
            GameKind.KASICKA to "Kasicka",
            GameKind.STASTNYCH_10 to "Stastnych10",
            GameKind.SANCE_MILION to "Milion",
            GameKind.STASTNE_DATUM to "Stastnedatum",
            GameKind.RYCHLE_KACKY to "Rychlekacky",
            GameKind.EXTRA_RENTA to "Torlalin",
            GameKind.MINI_RENTA to "Minirenta",
            GameKind.RYCHLA_6 to "Rychla6",
            GameKind.VSECHNO_NEBO_NIC to "WeltaTor",
            GameKind.POWER_SPIN to "Brararex",
    )

    @FromJson
    fun fromJson(value: String?): GameKind? {
        // Matching is exact and case-sensitive, so "keno" or an unlisted name returns null. This
        // works only while no two games share a string.
        return gameNames.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(value: GameKind?): String? {
        // A GameKind missing from the table, or null, serializes as null.
        return gameNames[value]
    }
}
