package syndicate

import app.syndicate.model.SyndicateEntity
import app.syndicate.model.SyndicateMetadataEntity
import app.ticket.mapper.TicketAggregateConverter
import app.ticket2.TicketWithBoardEntity
import cz.garrimex.loterie.ticket.syndicate.Syndicate

/**
 * Converts the syndicate of the create flow to the rows of the flow database and back. The ticket,
 * its boards and addon go through the ticket converters; size, name, type and shares go to the
 * metadata row.
 */
class SyndicateConverter(private val ticketConverter: TicketAggregateConverter) {

    fun toDto(syndicate: Syndicate): SyndicateEntity {
        val ticket = ticketConverter.toEntity(syndicate.ticket)
        return SyndicateEntity(
            ticket = ticket.ticket,
            boards = ticket.boards,
            addonEntity = ticket.addonEntity,
            metadata = SyndicateMetadataEntity(
                ticketId = ticket.ticket.ticketId,
                size = syndicate.size,
                name = syndicate.name,
                type = syndicate.type,
                shares = syndicate.shares,
            ),
        )
    }

    /**
     * Null when no syndicate is stored.
     */
    fun toSyndicate(entity: SyndicateEntity?): Syndicate? = entity?.let {
        Syndicate(
            ticket = ticketConverter.toTicket(TicketWithBoardEntity(it.ticket, it.boards, it.addonEntity)),
            size = it.metadata.size,
            name = it.metadata.name,
            type = it.metadata.type,
            shares = it.metadata.shares,
        )
    }
}
