/*
 * Turns a ticket and the user's dialog choice into EventData for analytics. A standing-order event
 * maps the choice to refuse or confirm names. A button-click event has a label of betYes or betNo
 * and one parameter, keyed "1", that summarises how the boards were filled.
 */
package app.dratatix

import analytics.events.GenericEvent
import cz.garrimex.loterie.ticket.Ticket

class EventDataBuilder(private val ticket: Ticket, private val dialogAction: DrataTixChoice) {
    // Subscription tickets report a standing-order event, all others a button click
    fun build(): EventData {
        return ticket.subscriptionEndDrawDate?.let { buildStandingOrderEvent() } ?: buildButtonEvent()
    }

    private fun buildButtonEvent(): EventData {
        // This is "manual" when at least one board was not generated, otherwise null.
        val manually = if (ticket.boards.any { !it.isGenerated }) "manual" else null
        val selected = ticket.boards.count { it.isGenerated }
        // joinToString uses ", " and renders null entries as "null". For example, three boards
        // with two generated and one fully generated give "manual, randomColumn, randomFull", and
        // two manual boards give "manual, null, null".
        val logInfoList = listOf(
                manually,
                ticket.numOfFullyGeneratedBoards.takeIf { it < selected }?.let { "randomColumn" },
                ticket.numOfFullyGeneratedBoards.takeIf { it > 0 }?.let { "randomFull" })
                .joinToString()
        val genericEvent = GenericEvent("button", "click", label = buttonName(dialogAction), params = mapOf("1" to logInfoList))
        return EventData(genericEvent, ticket, false)
    }

    private fun buildStandingOrderEvent(): EventData {
        val buttonName = standingOrderEventName(dialogAction)
        val actionName = standingOrderActionName(dialogAction)
        val genericEvent = GenericEvent("standingOrder", actionName, buttonName)

        // The subscription flag is true here and false on the button path, matching which branch
        // build took.
        return EventData(genericEvent, ticket, true)
    }

    /**
     * Each of these when blocks covers both choices, so a new DrataTixChoice value must be added
     * to all three.
     */
    private fun buttonName(action: DrataTixChoice): String =
            when (action) {
                DrataTixChoice.CONFIRM -> "betYes"
                DrataTixChoice.CANCEL -> "betNo"
            }

    private fun standingOrderEventName(action: DrataTixChoice) =
            when (action) {
                DrataTixChoice.CONFIRM -> "standingorder.confirm"
                DrataTixChoice.CANCEL -> "standingorder.refuse"
            }

    private fun standingOrderActionName(action: DrataTixChoice) =
            when (action) {
                DrataTixChoice.CONFIRM -> "confirm"
                DrataTixChoice.CANCEL -> "refuse"
            }
}
