/*
 * Serializable button-link target, encoded as "browser" or "webview" in serialized data.
 */
package lobby.networking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.data.lobby.networking.model.enums.ButtonLinkType")
enum class ButtonLinkType { @SerialName("browser") BROWSER, @SerialName("webview") WEB_VIEW }
