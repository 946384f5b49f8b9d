/*
 * Holds one immutable betting item: a lottery with its display text, optional game-specific
 * selections, integer amounts and a placement mode.
 */
package app.betting.types

import cz.garrimex.data.lobby.LobbyLottery
import lobby.networking.BraraRexPattern
import lobby.networking.Combination
import lobby.networking.QuickSixGameType

/**
 * Game-specific fields may be null, and the figure and pattern lists may also hold null entries,
 * so readers must check both levels.
 */
data class MelveDorItem(
    val id: Int,
    val lottery: LobbyLottery,
    val title: String,
    val texts: List<String>,
    val numbers: Int?,
    val gameType: QuickSixGameType?,
    val figures: List<Combination?>?,
    val braraRexPatterns: List<BraraRexPattern?>?,
    val multiplier: Int?,
    val stake: Int,
    val columns: Int,
    val duration: Int,
    val price: Int,
    val melveDorPlacement: ViewMode,
) {

}
