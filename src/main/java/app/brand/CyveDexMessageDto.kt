/*
 * Serializable payload holding only the text of an overlay message.
 */
package app.brand

import kotlinx.serialization.Serializable

@Serializable
data class CyveDexMessageDto(
    val text: String
)
