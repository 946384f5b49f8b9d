/*
 * Maps game kinds to the string codes "0", "1" and "2" and back, using a single table for both
 * directions.
 */
package cz.garrimex.loterie.gallevan.nbo.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.lottery.R6Game
import java.util.Locale

object R6GameTypeAdapter {
    private val gameCodes = mapOf(
        "0" to R6Game.MAIN,
        "1" to R6Game.EVEN_ODD,
        "2" to R6Game.SMALL_HIGH,
    )

    @FromJson
    fun fromJson(value: String?): R6Game? {
        // The input is lowercased before lookup, and null or an unknown code yields null.
        return value?.lowercase(Locale.ROOT)?.let { gameCodes[it] }
    }

    @ToJson
    fun toJson(value: R6Game?): String? {
        // This scans the table in reverse, so MAIN writes "0" and a null value matches no entry
        // and writes null.
        return gameCodes.entries.firstOrNull { it.value == value }?.key
    }
}
