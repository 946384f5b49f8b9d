/*
 * Shows a bet's detail and turns the view model's events into navigation, snackbars and calls on
 * the win-check host. On view creation it binds an ErrorPresentation, asks the view model to
 * refresh, connects a list adapter to the result items and registers every observer. Two dialogs
 * opened from here report back through this screen's back-stack entry: the cancel confirmation
 * returns a Boolean and the favourite dialog returns a String, and each is forwarded to the view
 * model. Navigation arguments come from MyBrileRoDirections, with the win-check destination taken
 * from the injected configuration.
 */
package cz.garrimex.loterie.selbelor.evtavio.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.AccountRepeatEvent
import app.betting.adapter.JalveDorAdapter
import app.betting.error.getErrorMessage
import app.bridge.ResourceIds
import app.config.provider.getWinCheckHost
import app.databinding.FragmentMyBrileRoBinding
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.errors2.LotteryScreenProvider
import app.ids.Constants
import app.evtavio.EvtaVioDetailViewModel
import app.navigation3.LayoutIds
import app.navigation3.SelbeLorConfiguration
import app.navigation3.StringIds
import app.navigation3.ViewIds
import app.screen.ScreenRoute
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText
import app.state.ErrorPresentation
import app.tracking4.DefaultTracker
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.evtavio.addfavourite.AddFavouriteDialogFragment.Companion.KEY_ADD_FAVOURITE_NAME
import cz.garrimex.loterie.selbelor.evtavio.confirmation.CancelConfirmationDialogFragment.Companion.KEY_CONFIRMATION_RESULT
import javax.inject.Inject

class MyBrileRoFragment : Hilt_MyBrileRoFragment<FragmentMyBrileRoBinding, EvtaVioDetailViewModel>(
    LayoutIds.fragment_my_bet_detail,
    EvtaVioDetailViewModel::class,
) {
    /**
     * Only its destination is read, as the next destination id passed to the win-check screen.
     */
    @Inject
    lateinit var configuration: SelbeLorConfiguration

    @Inject
    lateinit var tracker: DefaultTracker

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's state variable gets an ErrorPresentation; the base class sets the
        // EvtaVioDetailViewModel as its viewModel.
        binding.setState(ErrorPresentation(requireContext()))

        viewModel.refreshIfNeeded()

        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // A new adapter is made each time the view is created, and it is filled only through the
        // observer below.
        val recyclerViewAdapter = JalveDorAdapter()
        binding.itemList.apply {
            adapter = recyclerViewAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        observeNonNull(viewModel.resultItemsEvent) {
            recyclerViewAdapter.submitList(it)
        }
    }

    private fun observeViewModel() {
        // The detail screen is popped first, so the snackbar is built on the activity rather than
        // on this fragment's view.
        observeWithViewLifecycle(viewModel.cancelSuccessEvent) {
            findNavController().popBackStack()
            makeSnackbar(requireActivity(), StringIds.cancel_success_message).show()
        }
        observeWithViewLifecycle(viewModel.cancelErrorEvent) { error ->
            makeSnackbarWithText(
                error.getErrorMessage(requireContext())
            )
                .show()
        }
        // With no win-check host available, this event does nothing.
        observeWithViewLifecycle(viewModel.braraRexEvent) {
            getWinCheckHost()?.cancelPendingRequests()
        }
        observeWithViewLifecycle(viewModel.openTicketFlowEvent) {
            // The same lottery tag feeds both tracking events and comes from the flow that is then
            // passed to the bet screen.
            val lotteryTag = it.flow.lotteryTag
            tracker.track(
                createTrackingEvent(lotteryTag),
                AccountRepeatEvent(lotteryTag)
            )
            findNavController().navigateToDirections(
                MyBrileRoDirections.actionToBet(
                    it.flow,
                    it.ticket,
                    it.trackableBettingFlow,
                ),
            )
        }
        // The win result becomes the screen's external wins payload, and configuration.destination
        // becomes its checkNextDestination.
        observeWithViewLifecycle(viewModel.externalWinsEvent) {
            findNavController().navigateToDirections(
                MyBrileRoDirections.actionToWincheck(
                    it.ticket,
                    it.winResult,
                    configuration.destination,
                ),
            )
        }
        observeWithViewLifecycle(viewModel.backEvent) {
            findNavController().navigateToDirections(MyBrileRoDirections.actionToDismiss())
        }
        // The favourite dialog opens with no ticket name; its answer comes back through the String
        // result observed below.
        observeWithViewLifecycle(viewModel.finishEvent) {
            findNavController().navigateToDirections(
                MyBrileRoDirections.actionToAddFavouriteDialog(null),
            )
        }
        observeWithViewLifecycle(viewModel.nameUpdatedEvent) {
            makeSnackbar(requireActivity(), StringIds.name_updated_message).show()
        }
        observeWithViewLifecycle(viewModel.updateErrorEvent) {
            makeSnackbar(requireActivity(), StringIds.update_error_message).show()
        }
        observeWithViewLifecycle(viewModel.noRefreshEvent) {
            makeSnackbar(requireActivity(), StringIds.no_refresh_message).show()
            findNavController().popBackStackSafely()
        }
        // Leaves for the fixed reload destination, passing no arguments.
        observeWithViewLifecycle(viewModel.reloadEvent) {
            makeSnackbar(requireActivity(), ResourceIds.reload_message).show()
            findNavController().navigateSafely(Constants.reload_destination, null)
        }
        // The first argument names this screen's back-stack entry, which the dialogs see as their
        // previous entry; the type and key must match what each dialog writes, here the Boolean
        // confirmation result.
        observeBackStackResult<Boolean>(ViewIds.my_bet_detail_fragment, KEY_CONFIRMATION_RESULT) { result ->
            viewModel.confirmCancel(result)
        }
        // The name entered in the favourite dialog, already sanitized there, renames the ticket.
        observeBackStackResult<String>(ViewIds.my_bet_detail_fragment, KEY_ADD_FAVOURITE_NAME) { name ->
            viewModel.updateTicketName(name)
        }
        // Edit and quick-ticket events are both handed to the win-check host and skipped when no
        // host is found.
        observeWithViewLifecycle(viewModel.editTicketEvent) {
            val wincheckHost = getWinCheckHost() ?: return@observeWithViewLifecycle
            wincheckHost.secondaryAction()
        }
        observeWithViewLifecycle(viewModel.quickTicketEvent) {
            val wincheckHost = getWinCheckHost() ?: return@observeWithViewLifecycle
            wincheckHost.tertiaryAction()
        }
    }

    /**
     * Tracks the game-detail screen for the given lottery with a fixed screen label.
     */
    private fun createTrackingEvent(lotteryTag: LotteryTag) =
        LotteryScreenProvider(lotteryTag, "Vsadit", ScreenRoute.GAME_DETAIL)
}
