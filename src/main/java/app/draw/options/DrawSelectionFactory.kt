/*
 * Picks the DrawSelectionBase subclass for a ticket, testing the branches in order. A multiple
 * draw type with a single-choice tag gets SingleChoiceDrawSelection, a single draw type gets
 * DrawOptionsBuilder, and a subscription gets SubscriptionOptionsBuilder with its disableEdit
 * flag. Everything else falls back to MultipleChoiceDrawSelection, which is the only branch that
 * does not receive the ticket.
 */
package app.draw.options

import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.MultipleDrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SingleDrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import cz.garrimex.loterie.ticketui.flow.FlowType
import dates.FilterDefaults
import lottery.rules.LotteryRule

class DrawSelectionFactory {
    fun createDrawSelection(
        ticket: Ticket,
        drawType: DrawType,
        rule: LotteryRule,
        selectedDrawOptions: SelectedDrawOptions,
        draws: List<DrawPreview>,
        flowType: FlowType
    ): DrawSelectionBase {
        return when {
            // Tested before the other branches, so a multiple draw type with a tag listed in
            // FilterDefaults.singleChoiceTags never reaches the fallback.
            drawType is MultipleDrawType && FilterDefaults.singleChoiceTags().contains(selectedDrawOptions.lotteryTag) ->
                SingleChoiceDrawSelection(ticket, rule, selectedDrawOptions, draws, flowType)

            drawType is SingleDrawType -> DrawOptionsBuilder(ticket, rule, selectedDrawOptions, draws, flowType)

            drawType is SubscriptionType ->
                SubscriptionOptionsBuilder(ticket, rule, selectedDrawOptions, draws, drawType.disableEdit, flowType)

            else -> MultipleChoiceDrawSelection(rule, selectedDrawOptions, draws, flowType)
        }
    }
}
