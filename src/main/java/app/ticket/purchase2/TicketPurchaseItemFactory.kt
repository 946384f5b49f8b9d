/*
 * Builds purchase-screen data from a ticket's lottery tag, for use through ProductProvider.
 */
package app.ticket.purchase2

import app.errors2.ProductProvider
import app.lottery.util.channelOf
import analytics.event.GameCode
import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.ticket.Ticket

class TicketPurchaseItemFactory(
    private val ticket: Ticket
) : ProductProvider {

    /**
     * Rebuilt on every read. screenName appends Vsazeno to the game code, so code X gives
     * XVsazeno, and the channel comes from the same tag.
     */
    override val product: ScreenData
        get() {
            val eventName: GameCode = LotteryGameCode(ticket.lotteryTag)

            return ScreenData(
                type = ScreenRoute.PURCHASE,
                screenName = "${eventName.code}Vsazeno",
                verticalCode = VerticalCode.LOTERIE,
                gameCode = eventName,
                channel = ticket.lotteryTag.channelOf()
            )
        }
}
