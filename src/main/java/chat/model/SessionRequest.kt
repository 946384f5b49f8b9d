/*
 * Builds the JSON body that opens a chat session from the app configuration, the optional user
 * identity and an optional flow name.
 */
package chat.model

import app.chat2.UserInfo
import chat.config.ChatConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.SessionRequest")
data class SessionRequest(
    @SerialName("AppId") val appId: String,
    @SerialName("Theme") val theme: Int,
    @SerialName("Email") val email: String?,
    @SerialName("PlayerId") val playerId: String?,
    @SerialName("flow") val flow: String?,
) {
    /**
     * Takes appId and theme from the configuration. A null userInfo leaves Email and PlayerId
     * null.
     */
    constructor(
        configuration: ChatConfiguration,
        userInfo: UserInfo?,
        flow: String?,
    ) : this(
        configuration.appId,
        configuration.theme,
        userInfo?.email,
        userInfo?.playerId,
        flow,
    )
}
