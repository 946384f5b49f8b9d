/*
 * Holds one chat session as read from JSON under the keys ChatHash, Id and Status.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.chatapi.model.enums.ChatStatus

@JsonClass(generateAdapter = true)
data class SessionResponse(
    @Json(name = "ChatHash") val hash: String,
    @Json(name = "Id") val id: Int,
    @Json(name = "Status") val status: ChatStatus
)
