package lobby.model

import kotlinx.serialization.Serializable

/**
 * One lobby story: type is "Stream", "News" or a lottery's remote name.
 */
@Serializable
data class StoryDto(
    val type: String,
    val name: String,
    val icon: String,
)
