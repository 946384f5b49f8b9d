/*
 * Supplies analytics screen data for the purchase screen, keyed by the lottery's game code: the
 * screen name is that code followed by a fixed suffix, filed under the lottery vertical.
 */
package syndicate.purchase.item

import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import app.errors2.ProductProvider
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag

class PurchaseStatusItemFactory(
    private val lotteryTag: LotteryTag
) : ProductProvider {

    override val product
        get() = LotteryGameCode(lotteryTag).let {
            ScreenData(
                ScreenRoute.PURCHASE,
                "${it.code}Vsazeno",
                verticalCode = VerticalCode.LOTERIE,
                gameCode = it
            )
        }
}
