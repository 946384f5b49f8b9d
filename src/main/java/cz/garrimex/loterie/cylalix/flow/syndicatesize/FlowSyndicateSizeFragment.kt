/*
 * Lets the user pick a syndicate size in the lottery flow and routes onward from the choice.
 * onCreate runs before onViewCreated; it copies the flow argument into the view model and builds
 * the tracking provider. onViewCreated then attaches tracking, the stop observer and error
 * presentation, wires the list, registers the observers and only then asks the view model to load
 * sizes. Adapter clicks go to the view model, whose sizeMediator feeds the adapter back, and its
 * result, error and selection streams each trigger a navigation or a snackbar.
 */
package cz.garrimex.loterie.cylalix.flow.syndicatesize

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.navigation.FragmentStopObserver
import app.res2.DimenIds
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.screen.ScreenRoute
import app.errors2.ProductProvider
import app.errors2.TicketItemProvider
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.syndicate3.SyndicateSizeItem
import app.syndicate.overview.SyndicateSizeAdapter
import app.syndicate.overview.FlowSyndicateSizeFragmentArgs
import app.syndicate.overview.SyndicateSizeViewModel
import app.tracking4.ScreenTracker
import app.ui.decoration.SpacingItemDecoration
import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import javax.inject.Inject
import solbevio.api.BadWordException

/**
 * Fragment displaying size selection options.
 *
 * Navigation:
 * [SyndicateSizeActions.actionToBoards]
 * [SyndicateSizeActions.actionToSizeLimit]
 * [SyndicateSizeActions.actionBack]
 */
class FlowSyndicateSizeFragment : FlowSyndicateSizeFragmentBase(
    LayoutIds.fragmentFlowSyndicateSize, SyndicateSizeViewModel::class
) {
    @Inject
    lateinit var tracker: ScreenTracker

    /**
     * This is set in onCreate and first read in onViewCreated, which the fragment lifecycle calls
     * later, so the lateinit is filled by then.
     */
    private lateinit var screenDataProvider: ProductProvider

    /**
     * navArgs reads the fragment arguments lazily, on the first access of args.
     */
    private val argsLazy = navArgs<FlowSyndicateSizeFragmentArgs>()
    private val args get() = argsLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenDataProvider)
        viewLifecycleOwner.lifecycle.addObserver(FragmentStopObserver(this))

        binding.setErrorPresentation(ErrorPresentation(requireContext()))

        setupList()
        observeViewModel()
        // Loading starts only after the adapter and every observer are in place.
        viewModel.loadSizes()
    }

    private fun setupList() {
        val adapter = SyndicateSizeAdapter().apply {
            setOnClickListener2(::onSizeItemClicked)
            onSizeSelected = this@FlowSyndicateSizeFragment::onSizeSelected
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The spacing dimension is a Float in pixels, and toInt truncates it, so 12.7 becomes
            // 12.
            addItemDecoration(SpacingItemDecoration(resources.getDimension(DimenIds.itemSpacing).toInt()))
            this.adapter = adapter
        }

        observeNonNull(viewModel.sizeMediator) { updateItems(adapter, it) }
    }

    private fun onSizeItemClicked(sizeItem: SyndicateSizeItem) {
        viewModel.onSizeItemClicked(sizeItem)
    }

    private fun onSizeSelected(size: SyndicateSize) {
        viewModel.selectSize(size)
    }

    private fun updateItems(adapter: SyndicateSizeAdapter, list: List<SyndicateSizeItem>?) {
        adapter.submitList(list)
    }

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.result, ::navigateFromFlow)
        observeWithViewLifecycle(viewModel.generalError, ::showLoadError)
        observeWithViewLifecycle(viewModel.networkError, ::navigateToNext)
        observeWithViewLifecycle(viewModel.sizeSelected, ::navigateToSizeLimit)
    }

    /**
     * A flow opened from the overview just pops back to it. Otherwise BOARDS is the only step
     * handled, and a flow at another step, for example OVERVIEW, throws IllegalStateException.
     */
    private fun navigateFromFlow(flow: CylalixFlow) {
        if (flow.fromOverView) {
            findNavController().popBackStackSafely()
        } else {
            when (flow.step) {
                Step.BOARDS -> findNavController().navigateToDirections(
                    SyndicateSizeActions.actionToBoards(flow)
                )
                else -> throw IllegalStateException("Navigation to $flow is not supported")
            }
        }
    }

    private fun showLoadError(throwable: Throwable) {
        makeSnackbar(StringIds.syndicateSizeError).show()
    }

    /**
     * A network error leaves the screen through the back action rather than showing a snackbar.
     */
    private fun navigateToNext(throwable: Throwable) {
        findNavController().navigateToDirections(
            SyndicateSizeActions.actionBack()
        )
    }

    private fun navigateToSizeLimit(size: SyndicateSize) {
        findNavController().navigateToDirections(
            SyndicateSizeActions.actionToSizeLimit(size)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is assigned here so the view model holds the flow before onViewCreated calls
        // loadSizes, and args throws if the fragment arguments are missing.
        viewModel.flow = args.flow

        screenDataProvider = TicketItemProvider(
            "cylalixVsaditSize",
            args.flow.lotteryTag,
            ScreenRoute.CYLALIX_DETAIL_STEP_2
        )
    }
}
