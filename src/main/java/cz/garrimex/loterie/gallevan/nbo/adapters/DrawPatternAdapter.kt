/*
 * Converts draw slots to and from short JSON strings through one table, which is used in both
 * directions so each slot has one spelling.
 */
package cz.garrimex.loterie.gallevan.nbo.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.bets.model.DrawSlot as DrawTime

object DrawPatternAdapter {
    private val patternNames = hashMapOf(
        DrawTime.MONDAY to "mon",
        DrawTime.TUESDAY to "tue",
        DrawTime.WEDNESDAY to "wed",
        DrawTime.THURSDAY to "thu",
        DrawTime.FRIDAY to "fri",
        DrawTime.SATURDAY to "sat",
        DrawTime.SUNDAY to "sun",
        DrawTime.NOON to "afternoon",
        DrawTime.EVENING to "evening",
    )

    @FromJson
    fun fromJson(value: String?): DrawTime? {
        // This is a reverse lookup that scans the keys, so matching is exact and case-sensitive:
        // "fri" gives FRIDAY, while "Fri" or null gives null.
        return patternNames.keys.firstOrNull {
            patternNames[it] == value
        }
    }

    @ToJson
    fun toJson(value: DrawTime?): String? {
        return patternNames[value]
    }
}
