/*
 * Converts DrawDirection values to and from lowercase JSON strings for Moshi, using the one
 * jsonNames table in both directions.
 */
package cz.garrimex.loterie.drawinfoapi.adapter

import direction.DrawDirection
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object DrawDirectionAdapter {

    val jsonNames = mapOf(
        DrawDirection.FORWARD to "forward",
        DrawDirection.BACKWARD to "backward"
    )

    @FromJson
    fun fromJson(value: String?): DrawDirection? {
        // A null string or one not in the table, such as "Forward", matches no entry and yields
        // null.
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }

    @ToJson
    fun toJson(value: DrawDirection?): String? {
        return jsonNames[value]
    }
}
