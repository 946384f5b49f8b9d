/*
 * Serializable jackpot record: annuity, its length, game and value, each nullable.
 */
package lobby.model

import cz.garrimex.data.lobby.LobbyLottery
import kotlinx.serialization.Serializable

@Serializable
data class JackpotDto(
    val annuity: Double?,
    val annuityLength: Int?,
    val game: LobbyLottery?,
    val value: Double?,
)
