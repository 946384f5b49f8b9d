/*
 * Maps a ticket's own columns between Ticket and TicketEntity. The boards and addon lottery are
 * built elsewhere and passed into toTicket. Analytics data goes through two private helpers in
 * each direction, and a null value stays null.
 */
package app.ticket.mapper

import app.bets.model.AddonLottery
import app.bets.model.AnalyticalData
import app.board.Board
import app.ticket2.AnalyticalDataDb
import app.ticket2.TicketEntity
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket

class TicketConverter {

    /**
     * Used by toTicket when the entity carries analytics; builds the model from bettingFlow alone.
     */
    private fun toAnalyticsModel(analyticsDb: AnalyticalDataDb): AnalyticalData =
        AnalyticalData(bettingFlow = analyticsDb.bettingFlow,)

    /**
     * Counterpart used by toEntity; copies bettingFlow into the stored form.
     */
    private fun toAnalyticsEntity(analyticalData: AnalyticalData): AnalyticalDataDb =
        AnalyticalDataDb(bettingFlow = analyticalData.bettingFlow)

    /**
     * Map Ticket to Entity.
     */
    fun toEntity(ticket: Ticket, id: Long?): TicketEntity {
        // A null id becomes 0 here as well as in TicketAggregateConverter. dataForAnalytics is
        // converted only when present through the safe call, and every other field is copied
        // directly.
        return TicketEntity(
            ticketId = id ?: 0,
            ticketName = ticket.name,
            serialNumber = ticket.serialNumber,
            lotteryTag = ticket.lotteryTag,
            firstDrawDate = ticket.firstDrawDate,
            firstDrawId = ticket.firstDrawId,
            duration = ticket.duration,
            drawPattern = ticket.drawPattern,
            firstDrawPattern = ticket.firstDrawPattern,
            prizeBooster = ticket.prizeBooster,
            numOfFullyGeneratedBoards = ticket.numOfFullyGeneratedBoards,
            subscriptionEndDrawDate = ticket.subscriptionEndDrawDate,
            subscriptionCreationDate = ticket.subscriptionCreationDate,
            isActiveSubscription = ticket.isActiveSubscription,
            isLocked = ticket.isLocked,
            dataForAnalytics = ticket.dataForAnalytics?.let(::toAnalyticsEntity),
        )
    }

    /**
     * Map Entity to Ticket.
     */
    fun toTicket(
        ticketEntity: TicketEntity,
        lotteryTag: LotteryTag,
        boards: List<Board>,
        addonLottery: AddonLottery?,
    ): Ticket {
        // The lottery tag comes from the caller, not from the entity. Boards are copied into a new
        // mutable list, so adding to or removing from the Ticket's boards does not touch the list
        // passed in. A null drawPattern becomes empty through orEmpty, and null
        // isActiveSubscription or isLocked become false. A row with all three unset therefore
        // loads as an inactive, unlocked ticket with an empty draw pattern.
        return Ticket(
            lotteryTag = lotteryTag,
            serialNumber = ticketEntity.serialNumber,
            id = ticketEntity.ticketId,
            boards = boards.toMutableList(),
            firstDrawDate = ticketEntity.firstDrawDate,
            firstDrawId = ticketEntity.firstDrawId,
            duration = ticketEntity.duration,
            drawPattern = ticketEntity.drawPattern.orEmpty(),
            firstDrawPattern = ticketEntity.firstDrawPattern,
            addonLottery = addonLottery,
            prizeBooster = ticketEntity.prizeBooster,
            name = ticketEntity.ticketName,
            numOfFullyGeneratedBoards = ticketEntity.numOfFullyGeneratedBoards,
            subscriptionEndDrawDate = ticketEntity.subscriptionEndDrawDate,
            subscriptionCreationDate = ticketEntity.subscriptionCreationDate,
            isActiveSubscription = ticketEntity.isActiveSubscription ?: false,
            isLocked = ticketEntity.isLocked ?: false,
            dataForAnalytics = ticketEntity.dataForAnalytics?.let(::toAnalyticsModel),
        )
    }
}
