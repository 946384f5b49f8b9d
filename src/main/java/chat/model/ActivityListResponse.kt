package chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The session's activities (messages, typing) in the order they happened. */
@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.ActivityListResponse")
internal data class ActivityListResponse(
    @SerialName("Activities") val activities: List<ActivityResponse>,
)
