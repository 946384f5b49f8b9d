/*
 * Converts PrizeTier values to and from JSON set names, whose spellings differ from the enum
 * constants. One private lookup table serves both directions.
 */
package cz.garrimex.loterie.drawinfoapi.adapter

import app.draw.PrizeTier
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object DrawSetNameAdapter {

    private val jsonNames = mapOf(
        PrizeTier.FIRST_SET to "tah1",
        PrizeTier.SECOND_SET to "tah2",
        PrizeTier.STASTNYCH_10 to "stastnych10",
        PrizeTier.KINGS_GAME to "kingsGame",
        PrizeTier.EXTRA_WIN to "selvoVik"
    )

    @FromJson
    fun fromJson(value: String?): PrizeTier? {
        // Unknown or null names decode to null rather than failing.
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }

    @ToJson
    fun toJson(value: PrizeTier?): String? {
        return jsonNames[value]
    }
}
