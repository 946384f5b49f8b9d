/*
 * Describes a lottery purchase screen whose game code comes from gameName when it is given and
 * from the lottery tag otherwise.
 */
package app.errors2

import analytics.event.LotteryGameCode
import analytics.event.SkinGameCode
import analytics.event.VerticalCode
import app.lottery.util.channelOf
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag

class PurchaseProvider(
    private val lotteryTag: LotteryTag,
    private val gameName: String?,
) : ProductProvider {

    override val product: ScreenData get() =
        ScreenData(
            type         = ScreenRoute.PURCHASE,
            screenName   = (gameName?.let { SkinGameCode(it) } ?: LotteryGameCode(lotteryTag)).code + "Vsazeno",
            verticalCode = VerticalCode.LOTERIE,
            gameCode     = gameName?.let { SkinGameCode(it) } ?: LotteryGameCode(lotteryTag),
            channel      = lotteryTag.channelOf(),
        )
}
