/*
 * Shows one subscription's tickets and reacts to its view model. One-shot events become snackbars,
 * back navigation or moves built by SubscriptionDetailDirections, and results left on the back
 * stack by the naming and cancel-confirmation screens are fed back to the view model.
 * onViewCreated sets the view state, wires the list adapter, then subscribes the observers. Screen
 * views are tracked and remembered in currentScreen, which action events need before they can be
 * tracked.
 */
package cz.garrimex.loterie.subscriptions.detail

import analytics.events.SubscriptionEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.betting.adapter.JalveDorAdapter
import app.bindings.ButtonListBindingBase
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.subscriptions.cancel.CancelConfirmationDialogFragment.Companion.KEY_CONFIRMATION_RESULT
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import cz.garrimex.loterie.ticketui.subscription.SubscriptionNameResult
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.betting.error.getErrorMessage
import javax.inject.Inject
import app.errors2.SubscriptionScreenDataProvider
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText
import app.state.ErrorPresentation
import subscription2.SubscriptionLayouts
import subscription2.SubscriptionScreenFactory
import subscription2.SubscriptionStrings
import subscription2.ViewIds
import app.subscriptions.SubscriptionDetailViewModel
import app.tracking4.DefaultTracker

@AndroidEntryPoint
class SubscriptionDetailFragment :
        Hilt_SubscriptionDetailFragment<ButtonListBindingBase, SubscriptionDetailViewModel>(SubscriptionLayouts.fragment_subscription_detail, SubscriptionDetailViewModel::class) {

    @Inject
    lateinit var tracker: DefaultTracker

    @Inject
    lateinit var screenFactory: SubscriptionScreenFactory

    /**
     * Null until screenView first emits; while it is null, action events are not tracked.
     */
    private var currentScreen: SubscriptionScreenDataProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Error presentation needs a Context, so it is built here, where requireContext can
            // supply one.
            setViewState(ErrorPresentation(requireContext()))
        }

        setupTicketList()
        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel.apply {
            observeWithViewLifecycle(successEvent) {
                makeSnackbar(SubscriptionStrings.subscription_cancelled).show()
                findNavController().popBackStack()
            }

            observeWithViewLifecycle(cancelErrorEvent) {
                makeSnackbar(SubscriptionStrings.subscription_cancelation_error).show()
            }

            observeWithViewLifecycle(cancelDoneEvent) {
                makeSnackbar(SubscriptionStrings.subscription_file_error).show()
            }

            observeWithViewLifecycle(errorEvent) {
                val message = it.getErrorMessage(requireContext())
                makeSnackbarWithText(message).show()
            }

            observeWithViewLifecycle(refreshEvent) {
                findNavController().popBackStack()
            }

            // Opens the subscription-name destination with the name. A SubscriptionNameResult left
            // under "KEY_SUBSCRIPTION_NAME" for this fragment's entry is handled below.
            observeWithViewLifecycle(showMessageEvent) { name ->
                val direction = SubscriptionDetailDirections.subscriptionNameAction(name)
                findNavController().navigateToDirections(direction)
            }

            observeWithViewLifecycle(confirmEvent) {
                makeSnackbar(SubscriptionStrings.sending_to_print).show()
                findNavController().popBackStack()
            }

            observeWithViewLifecycle(dismissEvent) {
                makeSnackbar(SubscriptionStrings.printing_cancel).show()
            }

            observeWithViewLifecycle(connectionLostEvent) {
                makeSnackbar(SubscriptionStrings.connection_lost, Snackbar.LENGTH_LONG).show()
            }

            // A valid result renames the ticket with the returned name. An invalid one leaves the
            // detail and navigates home instead.
            observeBackStackResult<SubscriptionNameResult>(
                    ViewIds.subscription_detail_fragment,
                    "KEY_SUBSCRIPTION_NAME"
            ) { result ->
                if (result.isValid) {
                    renameTicket(result.name)
                } else {
                    val direction = SubscriptionDetailDirections.homeAction()
                    findNavController().navigateToDirections(direction)
                }
            }
            observeWithViewLifecycle(startFlowEvent) { ticket ->
                val action = SubscriptionDetailDirections.editAction(ticket, SubscriptionType(selected = true))
                findNavController().navigateToDirections(action)
            }

            observeWithViewLifecycle(navigationEvents) { navigationEvent ->
                val direction =
                        SubscriptionDetailDirections.betAction(navigationEvent.flow, requireNotNull(navigationEvent.ticket))
                findNavController().navigateToDirections(direction)
            }

            observeWithViewLifecycle(reloadEvent) {
                val direction = SubscriptionDetailDirections.cancelAction()
                findNavController().navigateToDirections(direction)
            }

            // Receives the Boolean the cancel confirmation dialog stores under
            // KEY_CONFIRMATION_RESULT in this entry's saved state and passes it to confirmCancel.
            observeBackStackResult<Boolean>(
                    ViewIds.subscription_detail_fragment,
                    KEY_CONFIRMATION_RESULT
            ) { result ->
                viewModel.confirmCancel(result)
            }

            observeWithViewLifecycle(actionEvents) { event ->
                val screenProvider = currentScreen ?: return@observeWithViewLifecycle
                val revenue = event.price
                // The tracked provider is a copy carrying the event's lottery tag and its price as
                // revenue. currentScreen itself keeps the values from the last screen view.
                val provider = screenProvider.copy(
                        lotteryTag = event.lotteryTag,
                        revenue = revenue
                ) ?: return@observeWithViewLifecycle
                tracker.track(provider, SubscriptionEvent(event))
            }

            observeNonNull(screenView) { view ->
                val screen =
                        SubscriptionScreenDataProvider(view.isClosed, view.lotteryTag)
                // Tracked first, then stored, so later action events are attributed to the most
                // recent screen view.
                tracker.track(screen)
                currentScreen = screen
            }
        }
    }

    private fun setupTicketList() {
        val adapter = JalveDorAdapter().apply {
            // Each item click is forwarded to the view model; this fragment reacts only through
            // the events observed in bindViewModel.
            setOnClickListener2 { item -> viewModel.onItemSelected(item) }
        }

        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Each emitted items list replaces the adapter's list through submitList.
        observeNonNull(viewModel.items) { adapter.submitList(it) }
    }
}
