package chat.model

import app.chat.model.MessageType
import app.chat.serialization.ActivityTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One activity that the player posts to the session: a message, or a silent event. */
@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.ActivityRequest")
data class ActivityRequest(
    @SerialName("Message") val text: String,
    @SerialName("Type") @Serializable(with = ActivityTypeSerializer::class) val type: MessageType?,
)
