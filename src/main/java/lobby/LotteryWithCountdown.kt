/*
 * Pairs a LobbyLottery with a Long remaining time in one immutable value with generated equality
 * and copy.
 */
package lobby

import cz.garrimex.data.lobby.LobbyLottery

data class LotteryWithCountdown(
    val lottery: LobbyLottery,
    val remainingTime: Long
)
