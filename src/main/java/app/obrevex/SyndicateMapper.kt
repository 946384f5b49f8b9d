/*
 * Converts a syndicate detail into a Syndicate paired with an overview flow built from the
 * ticket's lottery tag, keeping the detail's ticket, size, type and shares.
 */
package app.obrevex

import app.syndicate.flow.createOverviewFlow
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.SyndicateWithFlow

class SyndicateMapper {

    fun toSyndicateWithFlow(detail: ObreVex) : SyndicateWithFlow {
        return detail.run {
            SyndicateWithFlow(
            Syndicate(
                ticket = ticket.copy(),
                size = size,
                name = if (isNameGenerated) {
                    // A generated name is dropped, so the Syndicate's name is null whenever the
                    // detail marks its name as generated.
                    null
                } else {
                    name
                },
                type = type,
                shares = usersShares
            ), ticket.lotteryTag.createOverviewFlow())
        }

    }
}
