/*
 * Base dialog that lets the user pick a count for each input type. Subclasses supply the requests
 * and handle the final map. When the view is created, it hands getSelections to the view model,
 * builds the picker list and starts its observers. Picker changes flow back into the view model
 * through putSelection. Navigation events pop the back stack, and result events go to showResults.
 */
package ticket.selection

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.model.title.InputType
import app.resources.RawIds
import app.toolbar.ScopedBindingDialogFragment
import app.ui.BaseButtonsRecyclerBinding
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest

abstract class SelectionFragment :
    ScopedBindingDialogFragment<SelectionViewModel>(RawIds.selectionFragment, SelectionViewModel::class) {

    /**
     * Receives the picks, keyed by input type, when the view model posts its results.
     */
    abstract fun showResults(results: Map<InputType, Int>)

    abstract fun getSelections(): List<SelectionRequest>

    private fun observeLiveData() {
        observeWithViewLifecycle(viewModel.navigationLive) {
            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle(viewModel.resultsLive) {
                showResults(it)
        }
    }

    private fun setupRecycler() {
        val recyclerView = (dataBinding as BaseButtonsRecyclerBinding).recyclerView
        val itemAdapter = SelectionAdapter(
            pickerActions = object : SelectionAdapter.SelectionActions {
                override fun onSelectionChanged(inputType: InputType, selection: Int) {
                    // Only the view model's map is updated and the list is not posted again, so
                    // the picker keeps showing its own value.
                    viewModel.putSelection(inputType, selection)
                }
            }
        )

        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }

        observeNonNull(viewModel.selectionsLive) {
            itemAdapter.setItems(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setSelections(getSelections())
        setupRecycler()
        observeLiveData()
    }
}
