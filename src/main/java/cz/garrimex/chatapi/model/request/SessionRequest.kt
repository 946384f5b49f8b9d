/*
 * Describes the session-start payload sent as JSON under the keys AppId, Theme, Email, PlayerId
 * and flow.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tg.Configuration
import yg.UserInfo

@JsonClass(generateAdapter = true)
data class SessionRequest(
        @Json(name = "AppId") val appId: String,
        @Json(name = "Theme") val theme: Int,
        @Json(name = "Email") val email: String?,
        @Json(name = "PlayerId") val playerId: String?,
        @Json(name = "flow") val flow: String?
) {
    /**
     * Builds the payload from a Configuration and an optional UserInfo; with a null userInfo,
     * email and playerId both become null.
     */
    constructor(
            configuration: Configuration,
            userInfo: UserInfo?,
            flow: String?
    ) : this(
            appId = configuration.appId,
            theme = configuration.theme,
            email = userInfo?.email,
            playerId = userInfo?.playerId,
            flow = flow
    )
}
