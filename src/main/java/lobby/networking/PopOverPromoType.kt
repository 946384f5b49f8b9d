/*
 * Serializable pop-over promotion kind, encoded with the capitalised names "Banner" and "Stream".
 */
package lobby.networking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.data.lobby.networking.model.enums.PopOverPromoType")
enum class PopOverPromoType { @SerialName("Banner") BANNER, @SerialName("Stream") STREAM }
