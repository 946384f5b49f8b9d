/*
 * Maps lottery names from push JSON onto LotteryTag values for Moshi, so a string field in a push
 * payload decodes straight into a tag, or into null.
 */
package cz.garrimex.loterie.services.adapter

import com.squareup.moshi.FromJson
import cz.garrimex.loterie.lottery.LotteryTag

internal object LotteryPushAdapter {
    /**
     * Both SPORTKA and SPORTKAMH map to SPORTKA, so the mapping is many-to-one and a tag cannot be
     * turned back into one unique name.
     */
    private val tagsByName: HashMap<String, LotteryTag> = hashMapOf(
        "SPORTKA" to LotteryTag.SPORTKA,
        "SPORTKAMH" to LotteryTag.SPORTKA,
        "EUROJACKPOT" to LotteryTag.EUROJACKPOT,
        "EUROMILIONY" to LotteryTag.EUROMILIONY,
        "STASTNYCH10" to LotteryTag.STASTNYCH_10,
        "KASICKA" to LotteryTag.KASICKA,
        "TORLALIN" to LotteryTag.EXTRA_RENTA,
        "MINIRENTA" to LotteryTag.MINI_RENTA,
    )

    /**
     * An unknown name, including one in different letter case, gives null rather than an
     * exception.
     */
    @FromJson
    fun fromJson(value: String): LotteryTag? = tagsByName[value]
}
