package lobby.model

import kotlinx.serialization.Serializable

/**
 * stories is non-null with no default, while news may be null.
 */
@Serializable
internal data class LobbyStoriesDto(
    val news: NewsDto?,
    val stories: List<StoryDto>,
)
