/*
 * Serializable in-app message with an id, its text and an integer frequency.
 */
package app.brand

import kotlinx.serialization.Serializable

@Serializable
data class SoftInfoMessageDto(
    val id: String,
    val text: String,
    val frequency: Int,
)
