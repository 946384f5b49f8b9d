/*
 * Shows the online ticket or subscription overview: a list of ticket lines fed from
 * SubscriptionViewModel, plus navigation and tracking driven by the view model's event streams.
 * onCreate builds the checkout data provider from the flow's lottery tag, and the tracking
 * observers later read it. onViewCreated binds the error presentation, sets up the list and
 * registers every observer, and only then starts loading data. Results from dialogs and the
 * deposit screen come back as saved-state keys on the back stack and are turned into view model
 * calls.
 */
package cz.garrimex.loterie.selbelor.flow.overview

import analytics.events.SubscriptionEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.jalvedor.OnlineTicketOverviewFragmentArgs
import app.jalvedor.SubscriptionViewModel
import cz.garrimex.loterie.selbelor.flow.betresult.BetResultArgument
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.subscription.SubscriptionNameResult
import deposit.R as DepositR
import app.talsavo.ToastErrorHandler
import app.lottery.util.describe
import app.defaults.navigateSafely
import app.defaults.navigateToDeepLink
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import javax.inject.Inject
import app.navigation.getSubscriptionDialogUrl
import selbelor.R
import app.auth.tryNavigateToWidget
import app.navigation3.TicketFlowDirections
import upsell.FillInListener
import app.errors2.CheckoutDataProvider
import app.errors2.ErrorWithMessage
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.betting.adapter.JalveDorAdapter
import app.betting.adapter.TicketListener
import app.tracking4.TicketCartTracker

class OnlineTicketOverviewFragment : HiltOverviewFragment<SubscriptionViewModel>(R.layout.fragment_online_ticket_overview, SubscriptionViewModel::class) {

    /**
     * Field-injected. It records tickets, errors and subscription edits, each together with
     * screenDataProvider.
     */
    @Inject
    lateinit var tracker: TicketCartTracker

    /**
     * Assigned in onCreate; any tracking call made before that would hit an uninitialized lateinit
     * property.
     */
    private lateinit var screenDataProvider: CheckoutDataProvider

    private val args: OnlineTicketOverviewFragmentArgs by navArgs()

    private fun setupTicketList() {
        // Item clicks go to handleUiItem. A refresh resets the addon, loading changes set the
        // addon's enabled state from isLoading, and fill-in re-enables the addon and resets the
        // boards.
        val adapter = JalveDorAdapter().apply {
            setOnClickListener2 { ticketUiItem -> viewModel.handleUiItem(ticketUiItem) }
            listener =
                object : TicketListener {
                    override fun onRefresh() {
                        viewModel.resetAddon()
                    }

                    override fun onLoadingChanged(isLoading: Boolean) {
                        viewModel.setAddonEnabled(isLoading)
                    }
                }
            fillInListener = FillInListener {
                viewModel.setAddonEnabled(true)
                viewModel.resetBoards()
            }
        }
        binding.recyclerView.let {
            it.adapter = adapter
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        observeNonNull(viewModel.linesValue) { ticketDetails ->
            // Fields that do not apply to the ticket compose to no item (null) and take no row.
            adapter.submitList(ticketDetails.filterNotNull())
        }
    }

    private fun observeViewModel() {
        // Each flow event is a TicketFlow whose step picks the editor screen to open: board, draw
        // or multiplier. A step of any other kind opens nothing.
        observeWithViewLifecycle(viewModel.flowEvents) { event ->
            when (event.step) {
                is BoardStep -> navigateToBoard(event)
                is DrawStep -> navigateToDraw(event)
                is MultiplierStep -> navigateToMultiplier(event)
            }
        }
        // A lack of funds shows a snackbar and then moves on to the deposit destination.
        observeWithViewLifecycle(viewModel.insufficientFundsEvents) {
            makeSnackbar(R.string.insufficient_funds).show()
            findNavController().navigateSafely(DepositR.id.deposit)
        }
        observeWithViewLifecycle(viewModel.successEvents) {
            findNavController().navigateToDirections(
                OverviewActions.toRetry(),
            )
        }
        observeWithViewLifecycle(viewModel.dialogEvents) { error ->
            findNavController().navigateToDirections(
                OverviewActions.toBetError(error),
            )
        }
        observeWithViewLifecycle(viewModel.ticketListEvents) { ticket ->
            findNavController().navigateToDirections(
                OverviewActions.toBetResult(BetResultArgument(ticket)),
            )
        }

        // A Boolean posted under KEY_PLACE_BET to this destination's saved state starts the
        // subscription purchase; the Boolean's value itself is not checked.
        observeBackStackResult<Boolean>(
            R.id.online_ticket_overview,
            "KEY_PLACE_BET",
        ) { viewModel.purchaseSubscription() }
        observeWithViewLifecycle(viewModel.infoEvents) {
            findNavController().navigateToDeepLink(getSubscriptionDialogUrl(it), requireActivity())
        }
        // Subscription edits are tracked with a copy of the screen data whose revenue is set to
        // the subscription's price.
        observeWithViewLifecycle(viewModel.editEvents) { sub ->
            tracker.track(screenDataProvider.copy(revenue = sub.price), SubscriptionEvent(sub))
        }
        // A valid name coming back from the naming dialog is saved; an invalid one sends the user
        // home instead.
        observeBackStackResult<SubscriptionNameResult>(
            R.id.online_ticket_overview,
            "KEY_SUBSCRIPTION_NAME",
        ) { nameResult ->
            if (nameResult.isValid) {
                viewModel.saveName(nameResult.name)
            } else {
                findNavController().navigateToDirections(OverviewActions.toHome())
            }
        }
        observeWithViewLifecycle(viewModel.amountEvents) { (preset, amount) ->
            findNavController().tryNavigateToWidget("externalsubscription", preset, amount)
        }
        ToastErrorHandler(this, viewModel).observeAll()
        // Listens on whatever destination is current when this runs. Only a true value under
        // arg_deposit_success renews the selected ticket.
        observeBackStackResult<Boolean>(
            findNavController().currentDestination!!.id,
            "arg_deposit_success",
        ) { success -> if (success) viewModel.renewSelectedTicket() }
    }

    private fun navigateToBoard(ticketFlow: TicketFlow) {
        findNavController().navigateToDirections(TicketFlowDirections.toOnlineBoard(ticketFlow))
    }

    private fun navigateToDraw(ticketFlow: TicketFlow) {
        findNavController().navigateToDirections(TicketFlowDirections.toOnlineDraw(ticketFlow))
    }

    private fun navigateToMultiplier(ticketFlow: TicketFlow) {
        findNavController().navigateToDirections(TicketFlowDirections.toMultiplier(ticketFlow))
    }

    private fun observeTickets() {
        // Every ticket state the view model emits is sent to the tracker along with the screen
        // data.
        observeNonNull(viewModel.ticketState) { ticket ->
            tracker.trackTicket(ticket!!, screenDataProvider)
        }
    }

    private fun observeErrors() {
        // A non-null error is turned into text through the ErrorPresentation bound to
        // binding.item, then tracked with that message.
        observeNonNull(viewModel.stateHolder.error) { error ->
            if (error != null) {
                val message = describe(binding.item, error)
                tracker.track(ErrorWithMessage(screenDataProvider, message))
            }
        }
        // The action bar title follows subscriptionEndVisible: true shows the subscription title,
        // false shows the ticket title.
        observeNonNull(viewModel.subscriptionEndVisible) {
            setActionBarTitle(
                if (it) {
                    requireContext().getString(R.string.overview_title_subscription)
                } else {
                    requireContext().getString(R.string.overview_title_ticket)
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here. binding.item is set before observeErrors, which reads it when
        // describing an error. loadData runs only after all observers are registered.
        observeTickets()
        binding.setItem(ErrorPresentation(requireContext()))
        setupTicketList()
        observeErrors()
        observeViewModel()
        viewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance from the navigation argument's lottery tag and a fixed
        // screen name, ahead of onViewCreated, whose observers use it.
        screenDataProvider = CheckoutDataProvider(args.ticketFlow.lotteryTag, "SouhrnSazky")
    }
}
