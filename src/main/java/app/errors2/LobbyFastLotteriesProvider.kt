/*
 * Describes the fast-lotteries lobby for the LOTERIE vertical, optionally tied to one lottery tag.
 */
package app.errors2

import analytics.event.EmptyGameCode
import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag

class LobbyFastLotteriesProvider(private val lotteryTag: LotteryTag? = null, private val screenType: ScreenRoute = ScreenRoute.LOBBY_FAST_LOTTERIES)
    : ProductProvider {

    override val product get() = run {
        // Without a lottery tag the game code falls back to EmptyGameCode.
        val gameCode = if (lotteryTag != null) LotteryGameCode(lotteryTag) else EmptyGameCode

        ScreenData(
            type          = screenType,
            screenName    = ScreenRoute.LOBBY_FAST_LOTTERIES.value,
            verticalCode  = VerticalCode.LOTERIE,
            gameCode      = gameCode
        )
    }
}
