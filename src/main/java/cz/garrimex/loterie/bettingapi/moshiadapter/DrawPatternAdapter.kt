/*
 * Maps DrawSlot values to three-letter day codes, AFTERNOON or EVENING for Moshi. Input is
 * upper-cased with Locale.ROOT first, so "sat" reads as SATURDAY.
 */
package cz.garrimex.loterie.bettingapi.moshiadapter

import app.bets.model.DrawSlot
import java.util.Locale
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object DrawPatternAdapter {
    private val drawPatternNames = hashMapOf(
            DrawSlot.MONDAY to "MON",
            DrawSlot.TUESDAY to "TUE",
            DrawSlot.WEDNESDAY to "WED",
            DrawSlot.THURSDAY to "THU",
            DrawSlot.SATURDAY to "SAT",
            DrawSlot.SUNDAY to "SUN",
            DrawSlot.FRIDAY to "FRI",
            DrawSlot.NOON to "AFTERNOON",
            DrawSlot.EVENING to "EVENING",
            DrawSlot.EXTRA_DRAW to null,
    )

    @FromJson
    fun fromJson(value: String?): DrawSlot? {
        // EXTRA_DRAW is stored with a null string, so a null input matches it: fromJson(null)
        // gives EXTRA_DRAW and toJson(EXTRA_DRAW) gives null.
        return drawPatternNames.keys.find { drawPatternNames[it] == value?.uppercase(Locale.ROOT) }
    }

    @ToJson
    fun toJson(value: DrawSlot?): String? {
        return drawPatternNames[value]
    }
}
