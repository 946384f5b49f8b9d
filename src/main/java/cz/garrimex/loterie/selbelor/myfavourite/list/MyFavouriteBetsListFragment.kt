/*
 * Shows the favourite bets in a list and turns the view model's events into navigation, a snackbar
 * or a tab switch. Tickets go from ticketsEvents into a SummaryAdapter, whose clicks call
 * openTicketDetail and openFilters on the view model. A chosen filter comes back through the back
 * stack under "MY_FAVOURITE_FILTER_KEY" and is passed to applyFilters. Load time is measured from
 * onViewCreated until the first list arrives, and each error in the state store is tracked with a
 * fallback description.
 */
package cz.garrimex.loterie.selbelor.myfavourite.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.Constants
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.ticketui.flow.SummaryType
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BasePageBinding
import app.errors2.MeasuredLoadTimeScreenProvider
import app.errors2.ThrowableErrorProvider
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.tickets.FavouriteBetsListFragmentArgs
import app.tickets.SummaryAdapter
import app.decoration2.TypeSpacingDecoration
import app.tickets.TicketListViewModel
import app.events.listen.ChangeListener
import app.lottery.util.describe
import app.navigation3.LayoutIds
import app.navigation3.SelbeLorConfiguration
import app.navigation3.ViewIds
import product.TicketCategory
import app.parcel.bindStateProvider
import app.screen.ScreenRoute
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.bridge.ResourceIds
import app.ticket.model2.TicketAndFlow
import app.tracking4.DefaultTracker
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class MyFavouriteBetsListFragment : Hilt_MyFavouriteBetsListFragment<BasePageBinding, TicketListViewModel>(
    LayoutIds.fragment_my_favourite_bets_list,
    TicketListViewModel::class,
) {

    @Inject lateinit var configuration: SelbeLorConfiguration

    @Inject lateinit var tracker: DefaultTracker

    /**
     * Measures this screen's load time. It starts in onViewCreated, stops on the first ticket
     * list, and is also passed to ThrowableErrorProvider when errors are tracked.
     */
    private val trackingEvent =
        MeasuredLoadTimeScreenProvider(ScreenRoute.ACCOUNT, "mojeSazky-oblibene")
    /**
     * A fragment field that onViewCreated never resets, so only the first list after the fragment
     * is created is timed and reported.
     */
    private val listLoaded = AtomicBoolean(false)

    // Shares the view model with the parent fragment unless it is the nav host itself.
    override val viewModel: TicketListViewModel by viewModels(
        ownerProducer = {
            val target = parentFragment.takeUnless { it is NavHostFragment }
            if (target != null) target else this
        },
    )
    private val args: FavouriteBetsListFragmentArgs by navArgs()

    /**
     * Chooses the destination id used to observe the filter result. FAVOURITE_DETAIL uses the
     * injected configuration's destination, and any other targetSummary uses
     * myFavouriteBetsDestination.
     */
    private val titleRes: Int
        get() = when (args.targetSummary) {
            SummaryType.FAVOURITE_DETAIL -> configuration.destination
            else -> ViewIds.myFavouriteBetsDestination
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.start()
        trackingEvent.startTimer()

        // Binds the ErrorPresentation before observeErrors runs, because the error handler reads
        // binding.item to build its fallback text.
        binding.setItem(ErrorPresentation(requireContext()))
        setupList()

        observeErrors()
        bindObservers()
    }

    private fun bindObservers() {
        observeWithViewLifecycle(viewModel.detailEvents) { openBrileRo(it) }
        observeWithViewLifecycle(viewModel.emptyEvents) { navigateBack() }
        observeWithViewLifecycle(viewModel.favouriteEmptyEvents) { navigateToDialog() }
        observeWithViewLifecycle(viewModel.errorEvents) { showMessage() }
        observeWithViewLifecycle(viewModel.filterEvents) { openFilter(it) }
        observeWithViewLifecycle(viewModel.refreshEvents) { switchToBetTab() }

        // Listens on the same key that openFilter writes into the payload. Only the returned
        // payload's selectedFilters reach the view model.
        observeBackStackResult<FilterTicketsPayload>(
            destinationId = titleRes,
            key = "MY_FAVOURITE_FILTER_KEY",
        ) { payload ->
            viewModel.applyFilters(payload.selectedFilters)
        }
    }

    /**
     * Does nothing unless the parent fragment implements ChangeListener.
     */
    private fun switchToBetTab() {
        (parentFragment as? ChangeListener)?.onChanged(TicketCategory.BET)
    }

    private fun openFilter(payload: FilterTicketsPayload) {
        // Sets the key that bindObservers listens on. This changes the payload object it was given
        // before navigating.
        payload.useCaseKey = "MY_FAVOURITE_FILTER_KEY"
        val directions = MyFavouriteListDirections.createActionToLotteryFilter(payload)
        findNavController().navigateToDirections(directions)
    }

    private fun navigateToDialog() {
        findNavController().navigateSafely(Constants.favouriteEmptyDestination)
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    private fun showMessage() {
        makeSnackbar(ResourceIds.logoutMessage).show()
    }

    private fun observeErrors() {
        // A null error is skipped here, so it causes no tracking call.
        observeNonNull(viewModel.stateStore.error) { error ->
            error?.let {
                val fallback = describe(binding.item, it)
                tracker.track(ThrowableErrorProvider(trackingEvent, it, fallback))
            }
        }
    }

    private fun setupList() {
        val adapter = SummaryAdapter().apply {
            setOnClickListener2 { viewModel.openTicketDetail(it) }
            clickAction = { viewModel.openFilters() }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
            addItemDecoration(TypeSpacingDecoration())
        }

        observeNonNull(viewModel.ticketsEvents) { tickets ->
            if (listLoaded.compareAndSet(false, true)) {
                trackingEvent.stopTimer()
                tracker.track(trackingEvent)
            }
            adapter.submitList(tickets)
        }

        binding.recyclerView.bindStateProvider(viewModel)
    }

    private fun openBrileRo(it: TicketAndFlow) {
        // The arguments are passed by position as flow, ticket, groupName, trackableBettingFlow,
        // so they must match createActionToBet's parameter order.
        val directions = MyFavouriteListDirections.createActionToBet(
            it.flow,
            it.ticket,
            it.groupName,
            it.trackableBettingFlow
        )
        findNavController().navigateToDirections(directions)
    }

    companion object
}
