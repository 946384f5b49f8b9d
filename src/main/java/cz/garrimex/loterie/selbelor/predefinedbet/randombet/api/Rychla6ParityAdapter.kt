/*
 * Moshi @FromJson mapping from the integer codes 1, 2 and 3 to Parity ODD, SAME and EVEN; null or
 * any other code gives UNKNOWN.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.randombet.api

import com.squareup.moshi.FromJson

import rychla6.Parity

object Rychla6ParityAdapter {

    @FromJson
    fun fromJson(key: Int?): Parity {
        return when (key) {
            1 -> Parity.ODD
            2 -> Parity.SAME
            3 -> Parity.EVEN
            else -> Parity.UNKNOWN
        }
    }
}
