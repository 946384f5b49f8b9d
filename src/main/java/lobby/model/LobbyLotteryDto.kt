/*
 * Serializable lobby lottery entry; codeName is non-null, while name and teaser fields are
 * nullable.
 */
package lobby.model

import cz.garrimex.data.lobby.LobbyLottery
import kotlinx.serialization.Serializable

@Serializable
data class LobbyLotteryDto(
    val codeName: LobbyLottery,
    val name: String?,
    val teaserImage: String?,
    val teaserText: String?,
)
