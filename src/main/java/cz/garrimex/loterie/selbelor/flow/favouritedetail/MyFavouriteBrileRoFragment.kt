/*
 * Shows the detail of a saved favourite ticket group as a list and turns ViewModel events into
 * navigation and snackbars. onCreate hands the ticket flow and group name from the navigation
 * arguments to the ViewModel and starts ticket observation before any view exists. onViewCreated
 * then binds the error presentation, wires the list and subscribes to the event streams. List
 * clicks and the adapter's TicketListener callbacks send user actions to the ViewModel. The
 * ViewModel's events lead back into the navigation helpers, and results from the rename and
 * delete-confirmation screens return through back-stack entries.
 */
package cz.garrimex.loterie.selbelor.flow.favouritedetail

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.brilero.MyFavouriteBrileRoFragmentArgs
import app.brilero.TicketFlowViewModel
import app.betting.adapter.JalveDorAdapter
import app.betting.adapter.TicketListener
import app.betting.error.getErrorMessage
import app.binding.FooterBinding
import app.commonres.CommonStringIds
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ids.Constants
import app.navigation3.LayoutIds
import app.navigation3.SelbeLorConfiguration
import app.navigation3.ViewIds
import app.resources.StringIds
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText
import app.state.ErrorPresentation
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyFavouriteBrileRoFragment : HiltFavouriteDetailFragment<TicketFlowViewModel, FooterBinding>(
    LayoutIds.fragment_my_favourite_bet_detail,
    TicketFlowViewModel::class
) {

/**
 * Supplies the destination that the completion navigation pops back to.
 */
@Inject lateinit var configuration: SelbeLorConfiguration

    /**
     * Read lazily from the fragment's arguments; the first access happens in onCreate.
     */
    private val args: MyFavouriteBrileRoFragmentArgs by navArgs()


    //region Navigation Actions

    private fun navigateToDrawStep(ticketFlow: TicketFlow) {
        findNavController().navigateToDirections(MyFavouriteBrileRoFragmentDirections.actionToDraw(ticketFlow))
    }

    private fun navigateToBoardStep(ticketFlow: TicketFlow) {
        findNavController().navigateToDirections(MyFavouriteBrileRoFragmentDirections.actionToBoard(ticketFlow))
    }

    private fun navigateToMultiplierStep(ticketFlow: TicketFlow) {
        findNavController().navigateToDirections(MyFavouriteBrileRoFragmentDirections.actionToMultiplier(ticketFlow))
    }

    //endregion Navigation Actions

    private fun bindViewModel() {
        // Chooses the destination by the type of the flow's current step. A step that is none of
        // these three types causes no navigation.
        observeWithViewLifecycle(viewModel.flowEvents) { flow ->
            when (flow.step) {
                is BoardStep -> navigateToBoardStep(flow)
                is DrawStep -> navigateToDrawStep(flow)
                is MultiplierStep -> navigateToMultiplierStep(flow)
            }
        }

        // Always opens the ticket overview, whatever the flow's step is.
        observeWithViewLifecycle(viewModel.flowUpdates) { flow ->
            findNavController().navigateToDirections(MyFavouriteBrileRoFragmentDirections.actionToFlowStep(flow))
        }

        // After a delete, confirms with a snackbar and leaves this screen by popping the back
        // stack.
        observeWithViewLifecycle(viewModel.deleteEvents) {
            makeSnackbar(app.navigation3.StringIds.favouriteDeleted)
                .show()
            findNavController().popBackStackSafely()
        }

        observeWithViewLifecycle(viewModel.errorEvents) {
            makeSnackbar(app.navigation3.StringIds.favouriteError)
                .show()
        }

        observeWithViewLifecycle(viewModel.favouriteEvents) {
            makeSnackbar(app.navigation3.StringIds.favouriteUpdated)
                .show()
        }

        observeWithViewLifecycle(viewModel.saveErrors) {
            makeSnackbarWithText(it.getErrorMessage(requireContext()))
                .show()
        }

        // The event value is passed as the format argument of the countMessage string.
        observeWithViewLifecycle(viewModel.goBackEvents) {
            makeSnackbarWithText(getString(StringIds.countMessage, it))
                .show()
        }

        observeWithViewLifecycle(viewModel.pageEvents) {
            // The emitted value is passed as the current ticket name for the rename screen.
            findNavController().navigateToDirections(MyFavouriteBrileRoFragmentDirections.actionRenameFavourite(it))
        }

        // A String posted under KEY_ADD_FAVOURITE_NAME for this destination is forwarded unchanged
        // as the new group name.
        observeBackStackResult<String>(
            ViewIds.myFavouriteBrileRoFragment,
            "KEY_ADD_FAVOURITE_NAME"
        ) { name ->
            viewModel.renameTicketGroup(name)
        }

        observeWithViewLifecycle(viewModel.closeEvents) {
            findNavController().navigateToDirections(MyFavouriteBrileRoFragmentDirections.actionClose())
        }

        // The confirmation result is forwarded as it is, false included, so deleteGroup decides
        // what a refusal does.
        observeBackStackResult<Boolean>(
            ViewIds.myFavouriteBrileRoFragment,
            "KEY_CONFIRMATION_DELETE_RESULT"
        ) { result ->
            viewModel.deleteGroup(result)
        }

        observeWithViewLifecycle(viewModel.completions) {
            makeSnackbar(CommonStringIds.completedMessage)
                .show()
            // popUpTo with inclusive false clears every entry above configuration.destination but
            // keeps that destination, and then the completion destination opens on top of it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(configuration.destination, false)
                .build()
            findNavController().navigateSafely(Constants.completionDestination, null, navOptions)
        }
    }

    private fun setupBetList() {
        val adapter = JalveDorAdapter()
        // A tapped item goes straight to the ViewModel, which decides whether a flow event
        // follows.
        adapter.setOnClickListener2 { item ->
            viewModel.onItemSelected(item)
        }
        // onLoadingChanged passes its Boolean to setGroupFavourite, and onRefresh calls
        // favouriteGroup.
        adapter.listener = (object : TicketListener {
            override fun onLoadingChanged(favourite: Boolean) {
                viewModel.setGroupFavourite(favourite)
            }

            override fun onRefresh() {
                viewModel.favouriteGroup()
            }
        })
        binding.itemList.also {
            it.adapter = adapter
            // Without a layout manager the RecyclerView lays out no items.
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        // Each non-null detailState emission replaces the list contents through submitList.
        observeNonNull(viewModel.detailState) {
            adapter.submitList(it)
        }
    }

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel gets the ticket flow and group name before ticket observation starts, and
        // both calls happen before any view or observer exists.
        viewModel.initialize(args.ticketFlow, args.groupName)
        viewModel.observeTickets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error presentation is built from the current context and set on the binding before
        // the list and observers are wired.
        binding.setState(ErrorPresentation(requireContext()))
        setupBetList()
        bindViewModel()
    }

    //endregion Lifecycle
}
