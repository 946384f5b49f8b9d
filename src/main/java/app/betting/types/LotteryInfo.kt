/*
 * Pairs a lottery with its jackpot amount and countdown state.
 */
package app.betting.types

import cz.garrimex.data.lobby.LobbyLottery

data class LotteryInfo(
    val lotteryName: LobbyLottery,
    val jackpot: Double,
    val countdown: CountdownState
){
    /**
     * Holds the lottery constant's name.
     */
    private val lotteryKey = lotteryName.name
}
