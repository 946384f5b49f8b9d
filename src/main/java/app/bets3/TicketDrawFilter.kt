/*
 * Picks the draws a ticket takes part in. The ticket's draw pattern becomes one predicate per
 * slot, draws matching any of them are kept in list order, and the result stops at the ticket's
 * duration.
 */
package app.bets3

import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticket.Ticket

class TicketDrawFilter {

    // A ticket without a draw pattern accepts every draw.
    private fun buildPredicates(ticket: Ticket): List<(DrawPreview) -> Boolean> {
        // ifEmpty returns null for an empty pattern, so the elvis falls back to acceptAll. For
        // example, a pattern of [MONDAY, EVENING] gives two predicates, and a draw passes if
        // either one holds.
        return ticket.drawPattern.ifEmpty { null }?.map { DrawPreviewFilters.predicateFor(it) }
            ?: listOf(::acceptAll)
    }

    private fun acceptAll(preview: DrawPreview) = true

    private fun matchesAny(predicates: List<(DrawPreview) -> Boolean>, drawPreview: DrawPreview): Boolean {
        return predicates.isNotEmpty() && predicates.any { it.invoke(drawPreview) }
    }

    /**
     * take counts only matching draws. With duration 3 and matches at positions 0, 2, 5 and 7, the
     * draws at 0, 2 and 5 are returned, and the lazy sequence stops testing after the third match.
     */
    fun filterDraws(ticket: Ticket, draws: List<DrawPreview>): List<DrawPreview> {
        val predicates = buildPredicates(ticket)
        return draws
            .asSequence()
            .filter { matchesAny(predicates, it) }
            .take(ticket.duration)
            .toList()
    }
}
