/*
 * Carries one lottery's lobby data: optional name and teaser, countdown state and draw interval.
 */
package app.betting.types

import cz.garrimex.data.lobby.LobbyLottery

data class LotteryItem(
    val name: String?,
    val lottery: LobbyLottery,
    val teaserText: String?,
    val teaserImageUrl: String?,
    val countdownState: CountdownState,
    val lotteryType: DrawInterval,
) {
        /**
         * Holds the lottery constant's name.
         */
        private val lotteryKey = lottery.name
}
