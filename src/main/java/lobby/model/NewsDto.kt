/*
 * Holds one news item's title, text, image and button link data as a serializable model, with
 * every field allowed to be null.
 */
package lobby.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lobby.networking.ButtonLinkType

/**
 * Three properties read different keys: buttonDeeplink, imageMobileUrl and description.
 */
@Serializable
@SerialName("cz.garrimex.data.lobby.networking.model.NewsDto")
data class NewsDto(
    @SerialName("buttonDeeplink") val buttonDeepLink: String?,
    val buttonLink: String?,
    val buttonLinkType: ButtonLinkType?,
    val buttonText: String?,
    @SerialName("imageMobileUrl") val image: String?,
    @SerialName("description") val text: String?,
    val title: String?,
)
