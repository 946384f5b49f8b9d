/*
 * Converts MessageType to and from its rawValue string for Moshi. Reading scans all entries and
 * yields null when no rawValue matches, and writing emits the rawValue as is.
 */
package cz.garrimex.loterie.services.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.messaging.MessageType

object PushTypeAdapter {
    @FromJson
    fun fromJson(value: String): MessageType? {
        return MessageType.entries.firstOrNull { it.rawValue == value }
    }

    @ToJson
    fun toJson(value: MessageType): String = value.rawValue
}
