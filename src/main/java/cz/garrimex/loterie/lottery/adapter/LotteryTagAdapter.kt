/*
 * Converts lottery tags to and from JSON strings for Moshi through one key map. Reading lowercases
 * the input and looks it up, and writing scans for the first key mapped to the value.
 */
package cz.garrimex.loterie.lottery.adapter

import cz.garrimex.loterie.lottery.LotteryTag
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object LotteryTagAdapter {

    // Several lotteries are accepted both with and without dashes; toJson returns the first matching key.
    private val tagsByKey = mapOf(
        "sportka" to LotteryTag.SPORTKA,
        "sance" to LotteryTag.SANCE,
        "eurojackpot" to LotteryTag.EUROJACKPOT,
        "extra6" to LotteryTag.EXTRA6,
        "euromiliony" to LotteryTag.EUROMILIONY,
        "eurosance" to LotteryTag.EUROSANCE,
        "keno" to LotteryTag.KENO,
        "lannoria" to LotteryTag.LANNORIA,
        "kasicka" to LotteryTag.KASICKA,
        "stastnych10" to LotteryTag.STASTNYCH_10,
        "sancemilion" to LotteryTag.SANCE_MILION,
        "stastnedatum" to LotteryTag.STASTNE_DATUM,
        "stastne-datum" to LotteryTag.STASTNE_DATUM,
        "torlalin" to LotteryTag.EXTRA_RENTA,
        "minirenta" to LotteryTag.MINI_RENTA,
        "rychlekacky" to LotteryTag.RYCHLE_KACKY,
        "king" to LotteryTag.KRALOVSKA_HRA,
        "rychla6" to LotteryTag.RYCHLA_6,
        "rychla-6" to LotteryTag.RYCHLA_6,
        "weltator" to LotteryTag.VSECHNO_NEBO_NIC,
        "vsechno-nebo-nic" to LotteryTag.VSECHNO_NEBO_NIC,
        "brararex" to LotteryTag.POWER_SPIN,
    )

    @FromJson
    fun fromJson(value: String?): LotteryTag? {
        // Unknown or null input gives null, not UNKNOWN; "SPORTKA" becomes "sportka" and maps to
        // SPORTKA.
        return tagsByKey[value?.lowercase()]
    }

    @ToJson
    fun toJson(value: LotteryTag?): String? {
        // Map order decides the output, so STASTNE_DATUM writes "stastnedatum", and UNKNOWN,
        // absent from the map, writes null. Keys may differ from LotteryTag.tag: SANCE_MILION
        // gives "sancemilion".
        return tagsByKey.entries.firstOrNull { it.value == value }?.key
    }
}
