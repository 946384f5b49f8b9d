/*
 * Builds the terminal board's NavDirections, each pairing an action id with a bundle under the key
 * its destination reads. Only the companion's functions create them, and the private constructor
 * keeps the class itself from being instantiated.
 */
package cz.garrimex.loterie.terminalbet.flow.board

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import terminalbet.R

/** The terminal board's ways on: its number selection, its draw step, its help and its next board. */
class BoardDirections private constructor() {

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionToSelection(requests: Array<SelectionRequest>): NavDirections =
            Directions(R.id.action_terminal_to_selection, bundleOf("requests" to requests))

        fun actionToTicketFlow(ticketFlow: TicketFlow): NavDirections =
            Directions(R.id.action_terminal_to_draw, bundleOf("ticketFlow" to ticketFlow))

        /**
         * The "lotteryTag" key must match what BoardHelpArgs.fromBundle reads, or the help screen
         * throws IllegalArgumentException on opening.
         */
        fun actionToLottery(lotteryTag: LotteryTag): NavDirections =
            Directions(R.id.action_terminal_to_board_help, bundleOf("lotteryTag" to lotteryTag))

        /**
         * This leads to the board, while actionToTicketFlow leads to the draw step.
         */
        fun actionToTicketFlowStep(ticketFlow: TicketFlow): NavDirections =
            Directions(R.id.action_terminal_to_board, bundleOf("ticketFlow" to ticketFlow))
    }
}
