/*
 * Describes a lottery screen for a caller-chosen route, deriving its name, game code and LOTERIE
 * channel from the lottery tag.
 */
package app.errors2

import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import app.lottery.util.channelOf
import app.lottery.util.slugOf
import app.model.enums.OrderData
import app.model.enums.ProductDisplay
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class LotteryScreenProvider(
    private val lotteryTag: LotteryTag,
    private val postfix: String,
    private val type: ScreenRoute,
    private val productDisplay: ProductDisplay? = null,
    private val price: BigDecimal? = null,
) : ProductProvider {

    override val product: ScreenData get() =
        ScreenData(
            type                        = type,
            screenName                  = lotteryTag.slugOf() + postfix,
            verticalCode                = VerticalCode.LOTERIE,
            gameCode                    = LotteryGameCode(lotteryTag),
            channel                     = lotteryTag.channelOf(),
            orderData                   = if (price != null) OrderData(null, price) else null,
            productDisplay              = productDisplay,
        )
}
