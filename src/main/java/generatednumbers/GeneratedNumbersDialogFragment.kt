package generatednumbers

import app.model.title.InputType
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import ticket.selection.SelectionFragment

/**
 * The number selection dialog of a flow: the requests it shows come from [createSelectionRequests], the numbers picked
 * go to [onNumbersGenerated].
 */
abstract class GeneratedNumbersDialogFragment : SelectionFragment() {

    abstract fun createSelectionRequests(): List<SelectionRequest>

    abstract fun onNumbersGenerated(selectedNumbers: Map<InputType, Int>)

    override fun getSelections(): List<SelectionRequest> = createSelectionRequests()

    override fun showResults(results: Map<InputType, Int>) = onNumbersGenerated(results)
}
