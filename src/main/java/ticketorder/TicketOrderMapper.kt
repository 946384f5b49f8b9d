/*
 * Builds analytics cart data for one ticket. mapTicket wraps a single ProductData in a CartData.
 * createOrder fills that product from the ticket, price and tip type, and uses LotteryTagMapper
 * for the addon, draw mode, draw days and draw times.
 */
package ticketorder

import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import app.model.enums.CartData
import app.model.enums.ProductData
import app.model.enums.TipType

class TicketOrderMapper {
    private fun createOrder(
        ticket: Ticket,
        priceCzk: BigDecimal,
        tipType: TipType?,
    ): ProductData {
        // A null addon yields a null addonGame without calling the mapper. An addon that is not
        // played also maps to null.
        val addon = ticket.addonLottery
        return ProductData(
            price = priceCzk,
            verticalCode = VerticalCode.LOTERIE,
            gameCode = LotteryGameCode(ticket.lotteryTag),
            boards = ticket.boards.size,
            draws = ticket.duration,
            addonGame = addon?.let { LotteryTagMapper.mapAddon(it) },
            ticketKind = LotteryTagMapper.mapTicketType(ticket),
            drawDays = LotteryTagMapper.mapDays(ticket.drawPattern),
            drawTimes = LotteryTagMapper.mapDrawTimes(ticket.drawPattern),
            bettingMode = tipType,
        )
    }

    /**
     * The cart always holds exactly one product.
     */
    fun mapTicket(
        ticket: Ticket,
        priceCzk: BigDecimal,
        tipType: TipType?,
    ): CartData =
        CartData(
            products =
                listOf(
                    createOrder(ticket, priceCzk, tipType),
                ),
        )
}
