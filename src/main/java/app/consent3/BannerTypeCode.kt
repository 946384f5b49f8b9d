/*
 * Lists three banner kinds. kotlinx.serialization reads and writes each one by its PascalCase wire
 * name, not by the Kotlin constant name.
 */
package app.consent3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "cz.garrimex.lansaro.model.BannerTypeCode")
public enum class BannerTypeCode {
  @SerialName(value = "PlayerLobbyBanners")
  PLAYER_LOBBY_BANNERS,
  @SerialName(value = "PlayerSpecialEvents")
  PLAYER_SPECIAL_EVENTS,
  @SerialName(value = "PlayerPopups")
  PLAYER_POPUPS;
}
