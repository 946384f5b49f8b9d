/*
 * Builds the server requests that create and change a subscription from a ticket. Creation first
 * turns the ticket into a wager request through the injected mapper. It then repacks that request
 * as a template and fills in default draws when none are set. Both request kinds convert an end
 * date into a timestamp at 23:59:58 of that day.
 */
package subscription2

import app.board.items.SubscriptionNameItem
import app.bets.model.DrawSlot
import app.subscriptions.SubscriptionDetail
import app.wager.convert.WagerRequestMapper
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.subscriptions.services.CreateSubscriptionRequest
import cz.garrimex.loterie.subscriptions.services.SubscriptionChangeRequest
import cz.garrimex.loterie.subscriptions.services.TemplateRequest
import cz.garrimex.loterie.ticket.Ticket
import dates.DateConstants
import lottery.rules.TicketRules
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class SubscriptionRequestMapper(private val wagerConverter: WagerRequestMapper) {

    private fun buildTemplateRequest(
        synd: SubscriptionDetail,
        rules: TicketRules,
        relaticket: Ticket
    ): TemplateRequest {
        val wagerRequest = wagerConverter.toWagerRequest(relaticket, synd.price, rules)
        val drawNames = wagerRequest.drawNames ?: emptyList()
        return TemplateRequest(
            wagerRequest.addonWagerRequests,
            wagerRequest.boards,
            drawNames.withDefaultDraws(relaticket.lotteryTag),
            wagerRequest.gameName,
            (synd.price).toLong(),
            wagerRequest.multiplier
        )
    }

    /**
     * Only EUROMILIONY with an empty draw list gets Tuesday and Saturday substituted. A non-empty
     * list, or any other lottery, passes through unchanged.
     */
    private fun List<DrawSlot>.withDefaultDraws(lotteryTag: LotteryTag): List<DrawSlot> {
        return when {
            lotteryTag == LotteryTag.EUROMILIONY && isEmpty() -> listOf(DrawSlot.TUESDAY, DrawSlot.SATURDAY)
            else -> this
        }
    }

    private fun endOfDay(endedAt: LocalDate) = LocalDateTime.of(endedAt, LocalTime.of(23, 59, 58))

    /**
     * A ticket without an end draw date yields a null end time.
     */
    fun toChangeRequest(ticket: Ticket): SubscriptionChangeRequest {
        return SubscriptionChangeRequest(
            id = ticket.id,
            name = ticket.name,
            endTime = ticket.subscriptionEndDrawDate?.let { endOfDay(it) }
        )
    }

    fun toCreateRequest(
        subscription: SubscriptionDetail,
        rules: TicketRules,
        ticket: Ticket,
        noticketId: Int
    ): CreateSubscriptionRequest {
        val zippedRelatedTicketRequest = buildTemplateRequest(subscription, rules, ticket)
        // The end time is null when the end draw date is missing or equals the far-future date.
        // first() throws if the subscription items contain no SubscriptionNameItem.
        return CreateSubscriptionRequest(
            noticketId.toLong(),
            zippedRelatedTicketRequest,
            subscription.ticket?.subscriptionEndDrawDate
                .takeIf { it != DateConstants.farFutureDate }
                ?.let { endOfDay(it) },
            true,
            subscription.items.filterIsInstance<SubscriptionNameItem>().first().name
        )
    }

}
