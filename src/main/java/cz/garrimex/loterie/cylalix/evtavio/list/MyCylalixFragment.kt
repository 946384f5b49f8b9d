/*
 * Drives the user's list screen from a CylalixViewModel that may belong to the parent fragment.
 * onViewCreated binds the error presentation, builds an adapter whose callbacks pass user actions
 * to the view model, and then subscribes to the view model's event streams. Each event becomes a
 * navigation or a snackbar. Filtering is a round trip: a filter request tags its directions with a
 * key and opens the filter screen, whose result returns under that key and is applied to the list.
 */
package cz.garrimex.loterie.cylalix.evtavio.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decoration.SpacingItemDecoration
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.itemlist.ItemAdapter
import app.itemlist.CylalixViewModel
import javax.inject.Inject
import app.snackbar.makeSnackbarWithText
import app.state.ErrorPresentation
import app.ui.binding4.AbstractListPanelBinding
import cylalix.R
import app.resources3.CylalixConfiguration

/**
 * Lists the user's cylalix with filtering, paging and dismissal, and opens the detail or a new
 * syndicate.
 */
@AndroidEntryPoint
class MyCylalixFragment :
    MyCylalixHiltBase<AbstractListPanelBinding, CylalixViewModel>(
        R.layout.fragment_my_cylalix,
        CylalixViewModel::class
    ) {

    /**
     * Provides the fallback destination id for the filter result lookup when the controller has no
     * current destination.
     */
    @Inject
    lateinit var configuration: CylalixConfiguration

    // Shared with the parent fragment when there is one
    override val viewModel: CylalixViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    private fun observeViewModel() = with(viewModel) {
        // A back event navigates to the list's root through toRoot.
        observeWithViewLifecycle(getBackEvents()) {
            findNavController().navigateToDirections(EvtaVioListDirections.toRoot())
        }
        // The filter screen's result comes back on the entry that holds this list (the bottom bar's tickets or my-bets
        // container) under this key. It must equal the useCaseKey set before navigating, or the chosen filters are never
        // applied.
        observeBackStackResult<FilterTicketsPayload>(
            findNavController().currentDestination?.id ?: configuration.myTicketsDestination,
            "MY_CYLALIX_FILTER_KEY"
        ) {
            // Only the selected filters from the returned payload are passed on.
            viewModel.applyFilters(it.selectedFilters)
        }
        // The key is set on the directions just before navigating, so every filter screen opened
        // from here reports back under the key observed above.
        observeWithViewLifecycle(getFilterRequests()) { filterTicketsDirections ->
            filterTicketsDirections.useCaseKey = "MY_CYLALIX_FILTER_KEY"
            findNavController().navigateToDirections(EvtaVioListDirections.toLotteryFilter(filterTicketsDirections))
        }
        // Each click event carries the argument toObreVex needs to open that item's detail.
        observeWithViewLifecycle(getItemClicks()) {
            findNavController().navigateToDirections(EvtaVioListDirections.toObreVex(it))
        }
        // Every error event shows the same message, whatever its cause.
        observeWithViewLifecycle(getErrorEvents()) {
            makeSnackbarWithText(getString(R.string.my_cylalix_error), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun setupList() {
        // Clicks go to the view model, which answers through the streams observed in
        // observeViewModel; edit opens the filter screen and delete dismisses the item.
        val adapter = ItemAdapter().apply {
            setOnClickListener2 { viewModel.onItemClick(it) }
            onEditClick = viewModel::openFilterScreen
            onItemClick = { viewModel.loadNextPage() }
            onDeleteClick = viewModel::onDismiss
        }

        // getDimension returns pixels as a float, and toInt truncates, so 12.6 becomes 12.
        val spacing =
            SpacingItemDecoration(resources.getDimension(R.dimen.list_item_spacing).toInt())

        binding.apply {
            recyclerView.addItemDecoration(spacing)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        // The adapter receives the already filtered list, so applied filters need no extra
        // handling here.
        observeNonNull(viewModel.getFilteredItems(), adapter::submitList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(ErrorPresentation(requireContext()))
        setupList()
        // Observers are attached only after the adapter and binding are set up.
        observeViewModel()
    }

    companion object
}
