/*
 * Serializable lobby countdown holding a lottery game, a draw date kept as text, and a seconds
 * count.
 */
package lobby.model

import cz.garrimex.data.lobby.LobbyLottery
import kotlinx.serialization.Serializable

@Serializable
data class CountdownDto(
    public val drawDate: String,
    public val game: LobbyLottery,
    public val seconds: Int
)
