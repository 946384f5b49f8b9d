/*
 * Produces screen data for a lottery standing order. The closed flag chooses between the canceled
 * route and the detail route, and that route's value is used as the screen name. Because this is a
 * data class, providers with equal flag, tag and revenue compare equal.
 */
package app.errors2

import analytics.event.LotteryGameCode
import app.model.enums.OrderData
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class SubscriptionScreenDataProvider(
    private val isSubscriptionClosed: Boolean,
    private val lotteryTag: LotteryTag,
    private val revenue: BigDecimal?=null,
) : ProductProvider {

    override val product: ScreenData
        get() {
            val subscriptionStatus = if (isSubscriptionClosed)
                ScreenRoute.STANDING_ORDER_CANCELED
            else
                ScreenRoute.STANDING_ORDER_DETAIL

            return ScreenData(
                type = subscriptionStatus,
                screenName = subscriptionStatus.value,
                gameCode = LotteryGameCode(lotteryTag),
                orderData = revenue?.let {
                    OrderData(
                        id = null,
                        revenue = it,
                    )
                }
            )
        }
}
