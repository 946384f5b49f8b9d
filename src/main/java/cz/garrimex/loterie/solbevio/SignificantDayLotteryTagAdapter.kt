/*
 * Maps lottery names in JSON to LotteryTag values and back, for Moshi through the FromJson and
 * ToJson annotations. Incoming names are lowercased before lookup, and unknown or null names give
 * null. The same map serves both directions.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.lottery.LotteryTag

object SignificantDayLotteryTagAdapter {
    private val tagsByName = buildMap {
        put("sportka", LotteryTag.SPORTKA)
        // Both "sportka" and "specialni" read as SPORTKA.
        put("specialni", LotteryTag.SPORTKA)
        put("eurojackpot", LotteryTag.EUROJACKPOT)
        put("euromiliony", LotteryTag.EUROMILIONY)
        put("keno", LotteryTag.KENO)
        put("kostky", LotteryTag.LANNORIA)
        put("kasicka", LotteryTag.KASICKA)
        put("stastnych10", LotteryTag.STASTNYCH_10)
        put("stastnedatum", LotteryTag.STASTNE_DATUM)
        put("extra-renta", LotteryTag.EXTRA_RENTA)
        put("mini-renta", LotteryTag.MINI_RENTA)
        put("rychlekacky", LotteryTag.RYCHLE_KACKY)
    }

    @FromJson
    fun fromJson(value: String?): LotteryTag? {
        return tagsByName[value?.lowercase()]
    }

    @ToJson
    fun toJson(value: LotteryTag?): String? {
        // Returns the first key in insertion order whose tag matches. So SPORTKA writes as
        // "sportka", never as "specialni", and a null tag or one with no key gives null.
        return tagsByName.keys.firstOrNull {
            tagsByName[it] == value
        }
    }
}
