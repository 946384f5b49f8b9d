/*
 * Shows a list of scanned tickets and turns view-model events into navigation or an error message.
 * When the view is created it sets the toolbar, attaches an adapter and layout manager to the
 * recycler view and pushes each emitted ticket list into the adapter. It then registers the
 * one-shot event observers, and only after that asks the view model to load items. Observers are
 * therefore already in place when loading starts. Ticket events open ticket detail with the
 * configured source key and the SCANNED use case, while an error shows a snackbar and leaves the
 * screen.
 */
package cz.garrimex.loterie.scan.myscanned.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import scanbinding.MyScannedDetailBinding
import scanmodule.ScanLayoutIds
import scanmodule.ScanStringIds
import scanmodule.ScannedConfiguration
import scannedtickets.ScannedTicketAdapter
import snackbarutils.SnackbarHelper
import toolbar.ScanToolbarConfig
import uiutils.NavigationUtils

@AndroidEntryPoint
class MyScannedDetailFragment :
    BaseBindingFragment<MyScannedDetailBinding, MyScannedDetailViewModel>(
        layoutResId = ScanLayoutIds.MY_SCANNED_DETAIL,
        viewModelClass = MyScannedDetailViewModel::class
    ) {

    @Inject
    lateinit var configuration: ScannedConfiguration

    private fun observeViewModel() {
        observeEvent(viewModel.openTicketEvents) {
            NavigationUtils.navigate(
                findNavController(),
                MyScannedDetailFragmentDirections.toTicketDetail(
                    it,
                    configuration.sourceKey,
                    WincheckUseCase.SCANNED
                )
            )
        }

        // Scanned-item events carry both an item id and a ticket id, and both become destination
        // arguments.
        observeEvent(viewModel.openScannedItemEvents) {
            NavigationUtils.navigate(
                findNavController(),
                MyScannedDetailFragmentDirections.toScannedItem(it.itemId, it.ticketId)
            )
        }

        // An error ends this screen: the snackbar is created against this fragment first, then the
        // fragment navigates up.
        observeEvent(viewModel.openErrorEvents) {
            SnackbarHelper.makeSnackbarFromRes(this, ScanStringIds.genericTicketError).show()
            NavigationUtils.navigateUp(findNavController())
        }

        observeEvent(viewModel.openOverviewEvents) {
            NavigationUtils.navigate(findNavController(), MyScannedDetailFragmentDirections.toOverview())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarConfig = ScanToolbarConfig(requireContext())

        val adapter = ScannedTicketAdapter()
        with(binding.recyclerView) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        observeValues(viewModel.scannedTickets) {
            adapter.submitList(it)
        }

        observeViewModel()

        // Loading is triggered last, after every observer above is registered.
        viewModel.loadItems()
    }
}
