/*
 * Builds a fresh ScreenData on each read of product for the fixed lottery tag STASTNE_DATUM under
 * the LOTERIE vertical. The skin's game code is used as gameCode and as the screen name prefix.
 * The channel and the productDisplay game code are derived from the lottery tag.
 */
package app.errors2

import analytics.event.LotteryGameCode
import analytics.event.SkinGameCode
import analytics.event.VerticalCode
import app.lottery.util.channelOf
import app.model.enums.ProductDisplay
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryDateProvider(private val skin: String, private val postfix: String, private val type: ScreenRoute) :
    ProductProvider {
    override val product: ScreenData
        get() {
            val productType = LotteryTag.STASTNE_DATUM
            return ScreenData(
                type = type,
                screenName = "${SkinGameCode(skin).code}$postfix",
                verticalCode = VerticalCode.LOTERIE,
                gameCode = SkinGameCode(skin),
                channel = productType.channelOf(),
                productDisplay = ProductDisplay(
                    verticalCode = VerticalCode.LOTERIE,
                    gameCode = LotteryGameCode(productType)
                )
            )

        }
}
