/*
 * Maps GameKind values to the fixed strings used in JSON and back, with Moshi's @FromJson and
 * @ToJson methods both reading the single gameNames table, so adding a game means adding one entry
 * here.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import app.bets.model.GameKind
import app.bets.model.GameKind.*
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object GameNameAdapter {

    /**
     * Each string must stay unique, because reading picks the first entry whose string matches
     * exactly, case included.
     */
    private val gameNames: Map<GameKind, String> = mapOf(
            SPORTKA to "Sportka",
            SPORTKA_MH to "SportkaMH",
            SANCE to "Sance",
            SANCE_MH to "SanceMH",
            EUROJACKPOT to "Eurojackpot",
            EXTRA6 to "Extra6",
            EUROMILIONY to "Euromiliony",
            EUROSANCE to "Eurosance",
            KENO to "Keno",
            LANNORIA to "Lannoria",
            KASICKA to "Kasicka",
            STASTNYCH_10 to "Stastnych10",
            SANCE_MILION to "SanceMilion",
            STASTNE_DATUM to "Stastnedatum",
            EXTRA_RENTA to "TorlaLin",
            MINI_RENTA to "Minirenta",
            RYCHLA_6 to "Rychla6",
            RYCHLE_KACKY to "Rychlekacky",
            VSECHNO_NEBO_NIC to "WeltaTor",
            POWER_SPIN to "Brararex")

    @FromJson
    fun fromJson(value: String?): GameKind? = gameNames.entries.find { it.value == value }?.key

    /**
     * Kinds without an entry, or null, serialize as null.
     */
    @ToJson
    fun toJson(value: GameKind?): String? = gameNames[value]

}
