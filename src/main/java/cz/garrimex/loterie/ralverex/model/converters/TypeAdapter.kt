/*
 * Moshi adapter that maps ItemType to its wire name and back through one map, so both directions
 * agree. For example, "scratchcard" reads as RALVEREX; an unknown name or null reads as null, and
 * an unmapped type writes null.
 */
package cz.garrimex.loterie.ralverex.model.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.ralverex.model.responses.ItemType

object TypeAdapter {
    /**
     * RALVEREX is spelled "scratchcard" on the wire.
     */
    private val typeNames = mapOf(
            ItemType.BANNER to "banner",
            ItemType.RALVEREX to "scratchcard"
    )

    @FromJson
    fun fromStringToType(value: String?): ItemType? = typeNames.entries
            .firstOrNull { it.value == value }
            ?.key

    @ToJson
    fun fromTypeToString(value: ItemType?): String? = typeNames[value]
}
