/*
 * Groups lobby lotteries into nullable five-minute and minute lists for serialization.
 */
package lobby.model

import kotlinx.serialization.Serializable

@Serializable
data class LobbyLotteriesWrapper(
    val fiveMinute: List<LobbyLotteryDto>?,
    val minute: List<LobbyLotteryDto>?,
)
