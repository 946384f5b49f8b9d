/*
 * Builds the ordered detail rows for a syndicate overview. The rows are title, first draw date,
 * size, name, type, price and shares, followed by the compact board rows. The price comes from
 * SyndicatePricer, and the date comes from the earliest draw TicketDrawFilter keeps for the
 * ticket.
 */
package syndicate.flow

import app.bets3.TicketDrawFilter
import app.defaults.percentOf
import app.pricing.SyndicatePricer
import app.ticket.items.DetailItem
import app.ticket.items.DrawDateItem
import app.ticket.items.NameItem
import app.ticket.items.OverviewTitleItem
import app.ticket.items.PriceItem
import app.ticket.items.SharesItem
import app.ticket.items.SyndicateSizeItem
import app.ticket.items.SyndicateTypeItem
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import app.syndicate.ui.SyndicateItemBuilder

class SyndicateDetailsBuilder(
    private val syndicatePriceCalculator: SyndicatePricer,
    private val boardUiComposer: SyndicateItemBuilder,
    private val ticketDrawsComposer: TicketDrawFilter
) {


    /**
     * first() throws NoSuchElementException when no draw matches the ticket, so buildDetails fails
     * rather than showing a row without a date.
     */
    private fun firstDrawDate(
        syndicate: Syndicate,
        draws: List<DrawPreview>
    ) = ticketDrawsComposer.filterDraws(syndicate.ticket, draws).first().drawDateTime

    suspend fun buildDetails(syndicate: Syndicate, draws: List<DrawPreview>): List<DetailItem> {
        val boardsDetails = boardUiComposer.buildCompactItems(syndicate)
        val price = syndicatePriceCalculator.getTicketPrice(syndicate.ticket)
        // List order is display order, so the board rows always come after the fixed rows.
        return listOf(
            OverviewTitleItem(
                syndicate.size,
            ),
            DrawDateItem(firstDrawDate(syndicate, draws)),
            SyndicateSizeItem(syndicate.size),
            NameItem(syndicate.name),
            SyndicateTypeItem(syndicate.type),
            PriceItem(price),
            SharesItem(
                syndicate.shares,
                syndicate.shares.percentOf(syndicate.size.totalShares)
            ),
        ) + boardsDetails
    }

}
