/*
 * Serializable banner theme whose serialized names are lowercase "light" and "dark".
 */
package lobby.networking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.data.lobby.networking.model.enums.BannerTheme")
enum class BannerTheme { @SerialName("light") LIGHT, @SerialName("dark") DARK }
