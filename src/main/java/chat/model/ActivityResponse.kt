/*
 * Describes one chat activity entry that kotlinx.serialization decodes from JSON, mapping the
 * capitalized wire keys to Kotlin properties. The message type and author are read through custom
 * serializers.
 */
package chat.model

import app.chat.model.Gender
import app.chat.model.MessageAuthor
import app.chat.model.MessageType
import app.chat.serialization.ActivityTypeSerializer
import app.chat.serialization.UserTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type and IsChatInputHidden accept a JSON null, while the other fields need values. The explicit
 * serial name keeps the descriptor name separate from this class's package.
 */
@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.ActivityResponse")
internal data class ActivityResponse(
    @SerialName("Id") val id: Int,
    @SerialName("Message") val message: String,
    @SerialName("TimeStamp") val timeStamp: Long,
    @SerialName("Type") @Serializable(with = ActivityTypeSerializer::class) val type: MessageType?,
    @SerialName("UserId") @Serializable(with = UserTypeSerializer::class) val userType: MessageAuthor,
    @SerialName("UserGender") val gender: Gender,
    @SerialName("IsChatInputHidden") val isChatInputHidden: Boolean?,
)
