/*
 * Shows a generated number-selection dialog for the selections passed in its navigation arguments,
 * then hands the chosen counts per input type back to the screen beneath it.
 */
package cz.garrimex.loterie.selbelor.flow.numberselection

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.popBackStackSafely
import bravevio.GeneratedDialogBase
import bravevio.BraveVioNumbersDialogFragmentArgs
import app.model.title.InputType
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest

class BraveVioNumbersDialogFragment : GeneratedDialogBase() {

    companion object

    private val args: BraveVioNumbersDialogFragmentArgs by navArgs()

    override fun getSelections(): List<SelectionRequest> = args.selections.toList()

    override fun showResults(map: Map<InputType, Int>) {
        // The map goes into the previous back-stack entry's saved state under
        // KEY_ONLINE_BOARD_SELECTION_RESULT before the pop, so the calling screen can read it once
        // this dialog is gone.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("KEY_ONLINE_BOARD_SELECTION_RESULT", map)
        findNavController().popBackStackSafely()
    }
}
