/*
 * Converts between a Ticket and SelectedDrawOptions in both directions. createBetOptions derives
 * the draw-name set and a draw count from the ticket, its rule and the upcoming draws.
 * applyOptions writes the options back into a copy of the ticket and rejects the result when its
 * pattern lacks the first-draw pattern.
 */
package app.ticket.draw

import app.bets.model.DrawSlot
import app.observable2.calculateDuration
import app.observable2.InvalidDrawPatternSelectionException
import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import dates.FilterDefaults
import drawutil.getDrawName
import drawutil.toDrawName
import lottery.rules.DrawName
import lottery.rules.LotteryRule

/**
 * Resolves draw selection state from a [Ticket] and its lottery rule, and applies it back.
 */
class TicketDrawResolver {
    // ---- DrawType → DrawName ----

    private fun resolveDrawNamesByPattern(
        ticket: Ticket,
        rule: LotteryRule,
    ): Set<DrawName> {
        // ALL is chosen only for listed lotteries whose pattern has as many entries as the rule
        // has draw names and that have no subscription end date; a rule with null drawNames never
        // yields ALL. Example: two pattern entries and two rule names give {ALL}.
        val useAllDraws =
            ticket.lotteryTag in FilterDefaults.lotteriesWithAllDrawsChoice() &&
                rule.drawNames?.let {
                    ticket.drawPattern.size == it.size && ticket.subscriptionEndDrawDate == null
                } ?: false

        return if (useAllDraws) setOf(DrawName.ALL) else ticket.drawPattern.asSequence().map(::toDrawName).toSet()
    }

    /**
     * Throws NullPointerException when a slot has no draw-name mapping.
     */
    private fun toDrawName(drawScheduleType: DrawSlot): DrawName = drawScheduleType.toDrawName()!!

    private fun resolveDrawNames(
        ticket: Ticket,
        rule: LotteryRule,
        draws: List<DrawPreview>,
    ): Set<DrawName> =
        if (ticket.lotteryTag in FilterDefaults.lotteriesWithoutDrawChoice()) {
            // Lotteries without a draw choice get an empty set, whatever their pattern holds.
            emptySet()
        } else if (ticket.drawPattern.isNotEmpty()) {
            resolveDrawNamesByPattern(ticket, rule)
        } else {
            // No pattern — derive the draw name from the first draw
            val firstDraw = draws.first()
            setOf(firstDraw.getDrawName(ticket.lotteryTag))
        }

    // ---- Duration ----

    /**
     * For KASICKA tickets running longer than one round, converts the ticket's
     * duration into a draw count:
     *   ticket.duration  ×  (rule draw count / max(pattern.size, 1))
     */
    private fun resolveDuration(
        ticket: Ticket,
        rule: LotteryRule,
    ): Int =
        if (ticket.lotteryTag == LotteryTag.KASICKA && ticket.duration > 1) {
            // Integer division: duration 3 with four rule names and a two-entry pattern gives 3 ×
            // (4/2) = 6, but a three-entry pattern gives 3 × (4/3) = 3 × 1 = 3.
            ticket.duration * (
                (rule.drawNames?.size ?: 1) / maxOf(ticket.drawPattern.size, 1)
            )
        } else {
            ticket.duration
        }

    // ---- Pattern validation ----

    private fun containsFirstDrawPattern(ticket: Ticket) =
        ticket.firstDrawPattern?.let {
            // A null first-draw pattern skips the check and counts as contained.
            ticket.drawPattern.contains(it)
        } ?: true

    // ---- Create ----

    fun createBetOptions(
        ticket: Ticket,
        rule: LotteryRule,
        draws: List<DrawPreview>,
    ): SelectedDrawOptions {
        val drawNames = resolveDrawNames(ticket, rule, draws)
        val duration = resolveDuration(ticket, rule)
        // isSubscription is derived solely from whether the ticket has a subscription end date.
        return SelectedDrawOptions(
            lotteryTag = ticket.lotteryTag,
            duration = duration,
            drawNames = drawNames.toSet(),
            subscriptionEndDate = ticket.subscriptionEndDrawDate,
            isSubscription = ticket.subscriptionEndDrawDate != null,
            prizeBooster = ticket.prizeBooster,
        )
    }

    // ---- Apply ----

    fun applyOptions(
        ticket: Ticket,
        rule: LotteryRule,
        options: SelectedDrawOptions,
    ): Ticket {
        val newDuration = options.calculateDuration(rule)
        // with(DrawNameUtils) brings the member extension toDrawList into scope; it expands ALL
        // using the rule's draw names.
        val drawPattern = with(DrawNameUtils) { options.toDrawList(rule.drawNames) }
        val subscriptionEndDate = options.subscriptionEndDate
        val updated =
            ticket.copy(
                duration = newDuration,
                drawPattern = drawPattern,
                subscriptionEndDrawDate = subscriptionEndDate,
                prizeBooster = options.prizeBooster,
            )
        // Validation runs on the updated copy, so it checks the new pattern. On failure the
        // exception carries the first-draw pattern and the lottery tag.
        if (!containsFirstDrawPattern(updated)) {
            val firstDrawPattern = updated.firstDrawPattern
            throw InvalidDrawPatternSelectionException(firstDrawPattern = firstDrawPattern, lotteryTag = updated.lotteryTag)
        }
        return updated
    }
}
