/*
 * Pairs an optional banner with a pop-over promo type, which is required and cannot be null.
 */
package lobby.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lobby.networking.PopOverPromoType

@Serializable
@SerialName("cz.garrimex.data.lobby.networking.model.PopOverDto")
data class PopOverDto(
    val banner: BannerDto?,
    val type: PopOverPromoType
)
