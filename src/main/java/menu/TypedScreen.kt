/*
 * Like the error screen provider, but the caller chooses the route and there is no error data; the
 * vertical and game code are fixed.
 */
package menu

import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import cz.garrimex.loterie.lottery.LotteryTag
import app.errors2.ProductProvider
import app.screen.ScreenData
import app.screen.ScreenRoute

class TypedScreen(
    private val screenName: String,
    private val screenType: ScreenRoute
) : ProductProvider {
    /**
     * This is recomputed on each read, with no caching.
     */
    override val product get() = ScreenData(
        type = screenType,
        screenName = screenName,

        verticalCode = VerticalCode.LOTERIE,
        gameCode = LotteryGameCode(LotteryTag.VSECHNO_NEBO_NIC),
    )
}
