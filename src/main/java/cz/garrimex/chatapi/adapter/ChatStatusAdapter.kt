/*
 * Maps ChatStatus to the integer codes -1 to 2 used in JSON and back, for registration with Moshi.
 */
package cz.garrimex.chatapi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.chatapi.model.enums.ChatStatus

object ChatStatusAdapter {
    private val statusValues = mapOf(
        ChatStatus.BOT to -1,
        ChatStatus.WAITING_FOR_AGENT to 0,
        ChatStatus.AGENT to 1,
        ChatStatus.INACTIVE to 2
    )

    @FromJson
    fun fromJson(value: Int): ChatStatus? {
        // This is a linear search by code, so an unknown code such as 5 yields null.
        return statusValues.entries.firstOrNull { it.value == value }?.key
    }

    @ToJson
    fun toJson(status: ChatStatus): Int? {
        return statusValues[status]
    }
}
