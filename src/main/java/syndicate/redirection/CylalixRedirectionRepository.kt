package syndicate.redirection

import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cylalix.CylalixRepository

class CylalixRedirectionRepository(
    private val flowRepository: CylalixRepository
) {

    /**
     * Replaces whatever syndicate is stored with the given one, or a default when none was passed.
     */
    suspend fun saveFlowSyndicate(flow: CylalixFlow, syndicate: Syndicate?) {
        // Deleting first leaves only the new syndicate stored after saveSyndicate.
        flowRepository.deleteSyndicate()
        updateSyndicate(flow, syndicate)
    }

    private suspend fun updateSyndicate(flow: CylalixFlow, syndicate: Syndicate?) {
        flowRepository.firstSyndicate()
        flowRepository.saveSyndicate(orDefaultSyndicate(flow, syndicate))
    }

    // Falls back to a default syndicate for the flow's lottery when none was passed.
    private fun orDefaultSyndicate(flow: CylalixFlow, syndicate: Syndicate?): Syndicate {
        if (syndicate == null) {
            // Default: a ticket for the flow's lottery (its duration of one week), that lottery's
            // default size, the default type.
            return Syndicate(
                ticket = Ticket(flow.lotteryTag),
                size = SyndicateSize.default(flow.lotteryTag),
                type = SyndicateType.DEFAULT
            )
        }
        return syndicate
    }
}
