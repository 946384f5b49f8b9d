/*
 * Shows the user's subscriptions in a list, mapping adapter clicks to view model calls and mapping
 * view model events to navigation, snackbars and tracking. onViewCreated starts a load timer, sets
 * the error presentation, builds the list and binds the observers, and only then asks the view
 * model to load. The first list that arrives stops that timer. Before opening the add or filter
 * sheet, the fragment writes a key into the payload, and it receives the sheet's result as a
 * back-stack result under the same key on the list's destination.
 */
package cz.garrimex.loterie.subscriptions.list

import analytics.events.SubscriptionEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import cz.garrimex.loterie.melbeto.add.model.AddTicketResult
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decoration.SpacingItemDecoration
import app.res2.DimenIds
import app.state.ErrorPresentation
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import androidx.navigation.NavDeepLinkRequest
import app.screen.ScreenRoute
import app.errors2.MeasuredLoadTimeScreenProvider
import app.snackbar.makeSnackbarWithText
import app.bindings.RecyclerBindingBase
import app.subscriptions3.RankedItem
import app.subscriptions3.SubscriptionAdapter
import app.subscriptions3.SubscriptionStateProvider
import app.subscriptions3.SubscriptionsViewModel
import app.navigation3.SelbeLorConfiguration
import subscription2.SubscriptionLayouts
import subscription2.SubscriptionStrings
import app.ticket.model2.TicketAndFlow
import app.tracking4.DefaultTracker
import app.analytics.events.SubscriptionTrackedData

@AndroidEntryPoint
internal class MySubscriptionsFragment :
    Hilt_MySubscriptionsFragment<RecyclerBindingBase, SubscriptionsViewModel>(
        SubscriptionLayouts.mySubscriptions,
        SubscriptionsViewModel::class,
    ) {

    @Inject
    lateinit var configuration: SelbeLorConfiguration
    @Inject
    lateinit var tracker: DefaultTracker

    /**
     * Created once per fragment instance; the route and label tag every load-time and subscription
     * event this screen reports.
     */
    private val loadTimeScreenProvider =
        MeasuredLoadTimeScreenProvider(ScreenRoute.ACCOUNT, "mojeSazky-trvalyPrikaz")

    /**
     * Never reset, so a recreated view restarts the timer in onViewCreated, but the load time is
     * reported only for the first list delivered to this fragment instance.
     */
    private val initialized = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTimeScreenProvider.startTimer()
        binding.viewState = ErrorPresentation(requireContext())

        setupList()
        bindObservers()

        // Called after the observers are bound, so no event or list emitted by the load is missed.
        viewModel.loadSubscriptions()
    }

    private fun bindObservers() {
        viewModel.run {
            observeWithViewLifecycle(addAllEvents) {
                openAddTicket(it)
            }

            observeWithViewLifecycle(updateItemEvents) {
                notifyItemChanged(it)
            }

            // This key must match the useCaseKey set in openFilter, or the filter result is never
            // received.
            // The sheets hand their results to the entry that holds this list: the bottom bar's tickets or my-bets container.
            val listDestination = findNavController().currentDestination?.id ?: configuration.destination
            // When the controller has no current destination, the id falls back to
            // configuration.destination, so results are still looked for on some entry.
            observeBackStackResult<FilterTicketsPayload>(listDestination, "MY_SUBSCRIPTIONS_FILTER_KEY") {
                applyFilter(it)
            }
            observeWithViewLifecycle(filterEvents) {
                openFilter(it)
            }
            observeWithViewLifecycle(addTicketEvents) {
                openAddTicketAction(it)
            }
            observeWithViewLifecycle(subscriptionEvents) {
                openNewSubscription(it)
            }
            observeWithViewLifecycle(restoreTicketEvents) {
                showMessage(it)
            }
            observeWithViewLifecycle(navigationEvents) {
                navigateToTicket(it)
            }
            observeWithViewLifecycle(webLinkEvents) {
                navigateToDirection(it)
            }
            observeWithViewLifecycle(actionEvents) {
                trackEvent(it)
            }
            // Both openAddTicket and openAddTicketAction set this key, so a lottery chosen through
            // either path arrives here and is passed to openLotteryLink.
            observeBackStackResult<AddTicketResult>(listDestination, "MY_SUBSCRIPTION_ADD_KEY") {
                selectLottery(it)
            }
        }
    }

    /**
     * The event carries no data, so every restore event shows the same long snackbar text.
     */
    private fun showMessage(unit: Unit) {
        val message = getString(SubscriptionStrings.message)
        makeSnackbarWithText(message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * requireNotNull throws IllegalArgumentException when the event has no ticket, so
     * navigationEvents must only emit items that carry one.
     */
    private fun navigateToTicket(item: TicketAndFlow) {
        val direction = SubscriptionDirections.toBet(
            item.flow,
            requireNotNull(item.ticket),
        )
        findNavController().navigateToDirections(direction)
    }

    /**
     * Web link events already hold a deep link request, so it is navigated as is, without a
     * directions object.
     */
    private fun navigateToDirection(item: NavDeepLinkRequest) {
        findNavController().navigate(item)
    }

    /**
     * The event is tracked with a copy of the load-time provider whose revenue is set to the
     * item's price.
     */
    private fun trackEvent(trackedData: SubscriptionTrackedData) {
        tracker.track(
            loadTimeScreenProvider.copy(revenue = trackedData.price),
            SubscriptionEvent(trackedData)
        )
    }

    private fun selectLottery(result: AddTicketResult) {
        viewModel.openLotteryLink(result.selectedLottery)
    }

    /**
     * The payload object is changed in place before it is bundled, so the key travels to the add
     * sheet with it.
     */
    private fun openAddTicket(payload: AddTicketPayload) {
        payload.useCaseKey = "MY_SUBSCRIPTION_ADD_KEY"
        findNavController().navigateToDirections(SubscriptionDirections.toLotteryAdd(payload))
    }

    /**
     * If no adapter is attached yet, the safe call makes this do nothing.
     */
    private fun notifyItemChanged(i: Int) {
        binding.recyclerView.adapter?.notifyItemChanged(i)
    }

    private fun applyFilter(payload: FilterTicketsPayload) {
        viewModel.applyFilters(payload)
    }

    /**
     * The key is written into the payload itself, and the whole payload is then bundled as the
     * filter sheet's argument.
     */
    private fun openFilter(payload: FilterTicketsPayload) {
        payload.useCaseKey = "MY_SUBSCRIPTIONS_FILTER_KEY"
        val action = SubscriptionDirections.toLotteryFilter(filterPayload = payload)
        findNavController().navigateToDirections(action)
    }

    private fun openAddTicketAction(payload: AddTicketPayload) {
        payload.useCaseKey = "MY_SUBSCRIPTION_ADD_KEY"
        val action = SubscriptionDirections.toLotteryAdd(payload)
        findNavController().navigateToDirections(action)
    }

    /**
     * The event value is ignored; the action takes no arguments.
     */
    private fun openNewSubscription(unit: Unit) {
        findNavController().navigateToDirections(SubscriptionDirections.toSubscriptionsRoot())
    }

    /**
     * Adapter callbacks go to the view model as follows: the secondary header action calls
     * onAddTicketClicked, the primary one calls onFilterClicked, an active item deactivates its
     * position, and a closed item is restored from its state.
     */
    private fun setupList() {
        val adapter =
            SubscriptionAdapter().apply {
                setOnClickListener2 { onSubscriptionSelected(it) }
                headerSecondaryAction = { onRefresh() }
                headerPrimaryAction = { onLoadMore() }
                activeItemClick = { onItemAction(it) }
                closedItemClick = { onFilterSelected(it) }
            }
        // The dimension is read in pixels and truncated by toInt, so for example 12.7 px becomes
        // 12.
        val periodSpacing = resources.getDimension(DimenIds.dimenRef5).toInt()
        val spacingDecoration = SpacingItemDecoration(periodSpacing)

        with(binding.recyclerView) {
            addItemDecoration(spacingDecoration)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // observeNonNull skips null values, so onSubscriptionsLoaded only ever receives a list.
        observeNonNull(viewModel.ticketsLive) {
            onSubscriptionsLoaded(adapter, it)
        }
    }

    private fun onSubscriptionSelected(item: RankedItem) {
        viewModel.onItemClick(item)
    }

    private fun onRefresh() {
        viewModel.onAddTicketClicked()
    }

    private fun onLoadMore() {
        viewModel.onFilterClicked()
    }

    private fun onItemAction(position: Int) {
        viewModel.deactivateSubscription(position)
    }

    private fun onFilterSelected(state: SubscriptionStateProvider) {
        viewModel.restoreSubscription(state)
    }

    private fun onSubscriptionsLoaded(adapter: SubscriptionAdapter, list: List<RankedItem>) {
        // compareAndSet lets only the first list stop the timer and report it; every list,
        // including the first, is still submitted.
        if (initialized.compareAndSet(false, true)) {
            loadTimeScreenProvider.stopTimer()
            tracker.track(loadTimeScreenProvider)
        }
        adapter.submitList(list)
    }

    // Shares the view model with the parent fragment when there is one.
    override val viewModel: SubscriptionsViewModel by viewModels(
        ownerProducer = { parentFragment ?: this },
    )

    companion object
}
