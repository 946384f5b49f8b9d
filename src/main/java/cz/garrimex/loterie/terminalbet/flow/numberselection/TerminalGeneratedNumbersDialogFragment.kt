/*
 * Terminal version of the generated-numbers dialog. It reads its selection requests from the
 * navigation arguments, hands the generated numbers to the screen below through that entry's
 * SavedStateHandle, and then closes.
 */
package cz.garrimex.loterie.terminalbet.flow.numberselection

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest

import generatednumbers.GeneratedNumbersDialogFragment
import generatednumbers.GeneratedNumbersDialogFragmentArgs

import app.model.title.InputType as GridType

import app.defaults.popBackStackSafely

internal class TerminalGeneratedNumbersDialogFragment : GeneratedNumbersDialogFragment() {

    private val args: GeneratedNumbersDialogFragmentArgs by navArgs()

    override fun createSelectionRequests(): List<SelectionRequest> {
        // Converts the requests argument into a List.
        return args.requests.toList()
    }

    override fun onNumbersGenerated(selectedNumbers: Map<GridType, Int>) {
        findNavController().apply {
            // With no previous back-stack entry, the safe calls skip storing the result, but the
            // dialog still pops.
            previousBackStackEntry?.savedStateHandle?.set(
                KEY_TERMINAL_BOARD_SELECTION_RESULT,
                selectedNumbers
            )
            popBackStackSafely()
        }
    }

    companion object {

        /**
         * Key under which the map of generated numbers is stored on the previous entry.
         */
        internal const val KEY_TERMINAL_BOARD_SELECTION_RESULT = "KEY_TERMINAL_BOARD_SELECTION_RESULT"
    }
}
