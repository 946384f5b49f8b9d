/*
 * Serializable lobby content: nullable news plus a non-nullable list of stories.
 */
package lobby.model

import kotlinx.serialization.Serializable

@Serializable
data class LobbyStoriesDto(
    val news: NewsDto?,
    val stories: List<StoryDto>,
)
