/*
 * Describes a purchase screen for one lottery tag, using a fixed screen name whatever the tag, the
 * LOTERIE vertical, and no channel.
 */
package app.errors2

import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag

class MelnoroPurchaseProvider(private val lotteryTag: LotteryTag)
    : ProductProvider {

    override val product get() =

        ScreenData(
            type        = ScreenRoute.PURCHASE,
            screenName  = "melnoroVsazeno",
            verticalCode =  VerticalCode.LOTERIE,
            gameCode = LotteryGameCode(lotteryTag),
        )
}
