/*
 * Describes a lottery checkout screen as ScreenData with the CHECKOUT route and LOTERIE vertical,
 * rebuilt from the constructor values on each read of product.
 */
package app.errors2

import analytics.event.GameCode
import analytics.event.LotteryGameCode
import analytics.event.SkinGameCode
import analytics.event.VerticalCode
import app.lottery.util.channelOf
import app.model.enums.OrderData
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class CheckoutDataProvider(
    private val lotteryTag: LotteryTag,
    private val postfix: String = "",
    private val skin: String? = null,
    private val gameCode: GameCode = if (skin != null) SkinGameCode(skin) else LotteryGameCode(lotteryTag),
    private val screenName: String = gameCode.code + postfix,
    private val isCheckoutInitiation: Boolean = false,
    private val revenue: BigDecimal? = null
) : ProductProvider {

    override val product: ScreenData get() =
        ScreenData(
                type                   = ScreenRoute.CHECKOUT,
                screenName             = screenName,
                verticalCode           = VerticalCode.LOTERIE,
                gameCode               = gameCode,
                channel                = lotteryTag.channelOf(),
                orderData              = if (revenue != null) OrderData(null, revenue) else null,
                isCheckoutInitiation = isCheckoutInitiation
            )
}
