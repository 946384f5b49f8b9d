/*
 * Shows the user's terminal tickets in a list and turns view model events into navigation to
 * ticket detail, filter and add-ticket screens, lottery deep links and a configured target
 * destination. Results from the filter and add-ticket screens come back through the back stack
 * under the two companion keys and go to the view model. onViewCreated starts the load timer, sets
 * the error resolver, then wires events, errors and the list. The screen view is tracked when the
 * first item list arrives, and each error is tracked with its resolved name.
 */
package cz.garrimex.loterie.terminalbet.myterminal.list

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.lottery.util2.toUrl

import cz.garrimex.loterie.melbeto.add.model.AddTicketResult
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload

import xj.resolveErrorName

import app.defaults.observeBackStackResult as listenForResult
import app.defaults.navigateToDirections as navigateSafely
import app.defaults.navigateToDeepLink

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import app.screen.ScreenRoute as TrackingSection

import app.errors2.ThrowableErrorProvider as ErrorTrackingEvent
import app.errors2.MeasuredLoadTimeScreenProvider as ScreenTrackingEvent

import app.tracking4.DefaultTracker as Tracker

import listbinding.ListBinder
import uiutils.NavigationUtils

import xj.ErrorResolver

import xw.Layouts
import xw.TerminalConfiguration

import yw.TerminalListBinding

import designdimens.DimensionIds as Dimens

class MyTerminalListFragment : BaseTerminalListFragment<TerminalListBinding, MyTerminalListViewModel>(
    Layouts.myTerminalList,
    MyTerminalListViewModel::class
) {

    @Inject
    lateinit var configuration: TerminalConfiguration

    @Inject
    lateinit var tracker: Tracker

    /**
     * Its timer starts in onViewCreated and stops on the first list, so the tracked event carries
     * the time from view creation to first data.
     */
    private val trackingScreen = ScreenTrackingEvent(TrackingSection.ACCOUNT, "mojeSazky-proTerminaly")

    /**
     * Held by the fragment instance, not the view, so once set it stays true if the view is
     * recreated while this instance lives.
     */
    private val loaded = AtomicBoolean(false)

    // Shared with the parent fragment when there is one, created with this fragment's factory.
    override val viewModel: MyTerminalListViewModel by lazy {
        ViewModelProvider(parentFragment ?: this, defaultViewModelProviderFactory)[MyTerminalListViewModel::class.java]
    }

    private fun observeEvents() {
        observeEvent(viewModel.ticketDetailEvent) {
            val direction = MyTerminalListFragmentDirections.actionToTicketDetail(it)
            findNavController().navigateSafely(direction)
        }

        observeEvent(viewModel.filterEvent) {
            // The key set on the payload is the one the result listener below waits on, which
            // routes the filter screen's answer back here.
            it.useCaseKey = MY_TERMINAL_FILTER_KEY
            val direction = MyTerminalListFragmentDirections.actionToFilter(it)
            findNavController().navigateSafely(direction)
        }

        listenForResult(configuration.resultDestination(), MY_TERMINAL_FILTER_KEY) { filterTicketsPayload: FilterTicketsPayload ->
            viewModel.onFiltersSelected(filterTicketsPayload.selectedFilters)
        }

        observeEvent(viewModel.addTicketEvent) {
            // Same pairing as the filter flow, with its own key, so add-ticket results never reach
            // the filter listener.
            it.useCaseKey = MY_TERMINAL_ADD_KEY
            val direction = MyTerminalListFragmentDirections.actionToAddTicket(it)
            findNavController().navigateSafely(direction)
        }

        listenForResult(configuration.resultDestination(), MY_TERMINAL_ADD_KEY) { addTicketResult: AddTicketResult ->
            viewModel.onTicketAdded(addTicketResult.selectedLottery)
        }

        observeEvent(viewModel.lotteryEvent) {
            // The lottery URL gets the toTerminal=true query parameter appended; for a URL "X" the
            // link becomes "X?toTerminal=true".
            findNavController().navigateToDeepLink(
                "${it.toUrl()}?toTerminal=true",
                requireActivity()
            )
        }

        observeEvent(viewModel.destinationEvent) {
            NavigationUtils.navigateTo(findNavController(), configuration.targetDestination())
        }
    }

    /**
     * Runs inside binding because errorResolver is read from it, and onViewCreated sets that
     * resolver before calling this.
     */
    private fun observeErrors() = with(binding) {
        observe(viewModel.errorHandler.error) {
            // Null errors are skipped; only a non-null error is resolved to a name and tracked.
            it?.let {
                val errorName = resolveErrorName(errorResolver, it)
                tracker.track(ErrorTrackingEvent(trackingScreen, it, errorName))
            }
        }
    }

    private fun setupList() = with(binding) {
        val analyticsAdapter = MyTerminalListAdapter()
        analyticsAdapter.setOnItemClick {
            viewModel.onItemClicked(it)
        }
        analyticsAdapter.setOnAddTicketClick {
            viewModel.onAddTicketClicked()
        }
        analyticsAdapter.setOnFilterClick {
            viewModel.onFilterClicked()
        }

        recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = analyticsAdapter
            // getDimension returns pixels as a float, and toInt truncates, so 12.75 becomes 12.
            addItemDecoration(SpacingItemDecoration(resources.getDimension(Dimens.spacing_6).toInt()))
            ListBinder.bind(this, viewModel)
        }

        observe(viewModel.items) { items ->
            // The screen view is tracked once, when the first list arrives.
            if (loaded.compareAndSet(false, true)) {
                trackingScreen.stopTimer()
                tracker.track(trackingScreen)
            }
            analyticsAdapter.submitList(items)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingScreen.startTimer()
        // Must run before observeErrors, whose observer reads binding.errorResolver.
        binding.errorResolver = ErrorResolver(requireContext())
        observeEvents()
        observeErrors()
        setupList()
    }

    companion object {
        /**
         * Each key ties an outgoing payload to its result listener; the two must stay distinct or
         * results would cross flows.
         */
        private const val MY_TERMINAL_FILTER_KEY = "MY_TERMINAL_FILTER_KEY"
        private const val MY_TERMINAL_ADD_KEY = "MY_TERMINAL_ADD_KEY"
    }
}
