/*
 * Maps LinkType values to one-character JSON codes for Moshi, with NONE written as a single space.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.consent3.LinkType

internal object LinkTypeAdapter {
    private val labels = mapOf(
        LinkType.NONE to " ",
        LinkType.EXTERNAL to "E",
        LinkType.CASHIER to "C",
        LinkType.MONEY_REGISTRATION to "M",
        LinkType.GAME to "G"
    )

    @FromJson
    fun fromJson(value: String): LinkType? {
        // An unmatched code, such as lowercase "e", reads as null rather than NONE.
        return labels.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(setId: LinkType): String? {
        return labels[setId]
    }
}
