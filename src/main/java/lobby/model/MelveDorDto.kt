package lobby.model

import cz.garrimex.data.lobby.LobbyLottery
import kotlinx.serialization.Serializable
import lobby.networking.BraraRexPattern
import lobby.networking.Combination
import lobby.networking.QuickSixGameType

/**
 * One quick wager as the server sends it. Texts, numbers and columns may be absent; the mapper
 * then falls back to the lottery's defaults.
 */
@Serializable
data class MelveDorDto(
    val lottery: LobbyLottery,
    val title: String,
    val texts: List<String>? = null,
    val numbers: Int? = null,
    val columns: Int? = null,
    val gameType: QuickSixGameType? = null,
    val figures: List<Combination?>? = null,
    val braraRexPattern: List<BraraRexPattern?>? = null,
    val multiplier: Int? = null,
    val stake: Int,
    val duration: Int,
    val price: Int,
)
