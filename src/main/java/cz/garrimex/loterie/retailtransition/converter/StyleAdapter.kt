package cz.garrimex.loterie.retailtransition.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import display.DisplayMode

/**
 * Moshi adapter that maps [DisplayMode] to and from its raw value; unknown values map to null.
 */

object StyleAdapter {
    @FromJson
    fun fromJson(value: String): DisplayMode? {
        return DisplayMode.values().find { it.rawValue == value }
    }

    /**
     * Writes rawValue, the same string fromJson matches against when reading back.
     */
    @ToJson fun toJson(value: DisplayMode): String {
        return value.rawValue
    }
}
