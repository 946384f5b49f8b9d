/*
 * Moshi adapter that maps DrawTime values to short JSON strings and back. Both directions use the
 * same table, so a single entry serves reading and writing.
 */
package cz.garrimex.loterie.selbelor.melnoro.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.model.enums.DrawTime

object DrawPatternAdapter {
    private val patternByDay = hashMapOf(
        DrawTime.MONDAY to "mon",
        DrawTime.TUESDAY to "tue",
        DrawTime.WEDNESDAY to "wed",
        DrawTime.THURSDAY to "thu",
        DrawTime.FRIDAY to "fri",
        DrawTime.SATURDAY to "sat",
        DrawTime.SUNDAY to "sun",
        DrawTime.NOON to "afternoon",
        DrawTime.EVENING to "evening"
    )

    /**
     * Searches the keys linearly for the first one whose string equals the value. A null or
     * unknown string yields null instead of an error.
     */
    @FromJson
    fun fromJson(value: String?): DrawTime? =
        patternByDay.keys.find { patternByDay[it] == value }

    /**
     * A null DrawTime, or one that is not in the map, is written as null.
     */
    @ToJson
    fun toJson(value: DrawTime?): String? = patternByDay[value]
}
