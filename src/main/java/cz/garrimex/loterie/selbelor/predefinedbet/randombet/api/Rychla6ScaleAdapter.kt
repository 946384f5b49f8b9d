/*
 * Moshi @FromJson mapping from the integer codes 1, 2 and 3 to Scale LOW, SAME and HIGH; null or
 * any other code gives UNKNOWN.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.randombet.api

import com.squareup.moshi.FromJson

import rychla6.Scale

object Rychla6ScaleAdapter {

    @FromJson
    fun fromJson(key: Int?): Scale {
        return when (key) {
            1 -> Scale.LOW
            2 -> Scale.SAME
            3 -> Scale.HIGH
            else -> Scale.UNKNOWN
        }
    }
}
