/*
 * Wraps an activity request so it serializes as one object under the "Activity" key.
 */
package chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.WrappedActivityRequest")
data class WrappedActivityRequest(
    @SerialName("Activity")
    val activity: ActivityRequest
)
