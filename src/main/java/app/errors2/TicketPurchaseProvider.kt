/*
 * Describes the purchase screen for a ticket's lottery. The name is the tag's tag string plus
 * "Vsazeno", and the game code comes from the same tag.
 */
package app.errors2

import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import app.screen.ScreenData
import app.screen.ScreenRoute
import cz.garrimex.loterie.ticket.Ticket

class TicketPurchaseProvider(private val ticket: Ticket)
    : ProductProvider {

    override val product: ScreenData get() =
        ScreenData(
            type         = ScreenRoute.PURCHASE,
            screenName   = ticket.lotteryTag.tag + "Vsazeno",
            verticalCode = VerticalCode.LOTERIE,
            gameCode     = LotteryGameCode(ticket.lotteryTag),
        )
}
