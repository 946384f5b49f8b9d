/*
 * Shows a lottery's older draws as one scrolling list built from two adapters joined in a
 * ConcatAdapter, with draw rows first and "more results" rows after them. The view model's
 * primaryItems and secondaryItems streams fill the two adapters. Row clicks go back to the view
 * model. The view model answers with events that this fragment turns into navigation to the table
 * of results, the draw-date input or the web-view results graph. Tracking uses one screen provider
 * built in onCreate from the lottery tag in the navigation arguments.
 */
package cz.garrimex.loterie.drawinfo.results.older

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.betting.selection.TableOfResultsInfo
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.draw3.Slot
import app.errors2.LotteryScreenProvider
import app.errors2.ProductProvider
import app.errors2.ThrowableErrorProvider
import app.listeners3.TimeListener
import app.lottery.util.describe
import app.lottery2.LotteryNavigator
import app.recycler.decor.DividerDecoration
import app.recycler.decor.PairBottomDecoration
import app.recycler.decor.TopSpacingDecoration
import app.res2.R as CommonR
import app.braradex.BraraDexWebViewFragmentArgs
import app.results.di.R
import app.screen.ScreenRoute
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import cz.garrimex.loterie.lottery.LotteryTag
import databinding.FragmentOlderResultsBinding
import javax.inject.Inject
import lottery.list.PrizeListAdapter
import results.ItemSpacingDecoration
import results.OlderResultsFragmentArgs
import results.OlderResultsViewModel
import results.ResultsAdapter
import results2.MoreResultsItem

class OlderResultsFragment :
    BaseOlderResultsFragment(
        R.layout.fragment_older_results,
        OlderResultsViewModel::class
    ) {

    /**
     * Despite its name, this holds the screen's navigation arguments; its lotteryTag is read in
     * onCreate and again for the divider decoration.
     */
    private val drawViewModel: OlderResultsFragmentArgs by navArgs()

    /**
     * Field-injected and lateinit, so it must be set before onViewCreated; reading it earlier
     * throws.
     */
    @Inject
    lateinit var tracker: ScreenTracker
    /**
     * Built once per fragment instance, so tracker attachment and every error event report under
     * the same screen.
     */
    private lateinit var screenProvider: ProductProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onViewCreated, so it survives view recreation. It combines the
        // lottery tag, a fixed postfix and the GAME route into the tracked screen identity.
        screenProvider = LotteryScreenProvider(
            lotteryTag = drawViewModel.lotteryTag,
            postfix = "StarsiVysledky",
            type = ScreenRoute.GAME
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching with viewLifecycleOwner ties tracking to the view's lifetime, not the
        // fragment's.
        tracker.attach(viewLifecycleOwner, screenProvider)
        binding.render(ErrorPresentation(requireContext()))
        setupRecyclerView()
        observeErrors()
        observeNavigationEvents()
        // Called last, after the list, error and navigation observers are all attached.
        viewModel.loadDraws()
    }

    private fun observeErrors() {
        observeNonNull(viewModel.errorState) { error ->
            showError(error)
        }
    }

    private fun showError(error: Throwable?) {
        if (error == null) {
            return
        }

        // Resolves a description of the error from the binding's message ids. It is sent with the
        // error and the screen provider as one tracking event; this method itself changes nothing
        // on screen.
        val message = describe(binding.messageIds(), error)
        tracker.track(ThrowableErrorProvider(screenProvider, error, message))
    }

    private fun setupRecyclerView() {
        // The view model itself serves as the TimeListener handed to the draw adapter.
        val timeListener: TimeListener = viewModel
        val drawAdapter = PrizeListAdapter(timeListener).apply {
            setOnClickListener2(this@OlderResultsFragment::onDrawItemClick)
        }
        val moreResultsAdapter = ResultsAdapter().apply {
            setOnClickListener2(this@OlderResultsFragment::onMoreResultsClick)
        }

        // With isolation off, both adapters share one view-type space and view pool. Two adapters
        // using the same type id for different layouts would then get each other's view holders.
        val concatConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        // Adapter order fixes row order: every draw row comes before the first "more results" row.
        val concatAdapter = ConcatAdapter(
            concatConfig,
            drawAdapter,
            moreResultsAdapter
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = concatAdapter

            val tag = drawViewModel.lotteryTag

            // Decorations apply in the order they are added: divider, top spacing, pair bottom,
            // then item spacing. The first two both use the medium spacing dimension, converted to
            // whole pixels by toInt.
            addItemDecoration(DividerDecoration(tag, context))
            TopSpacingDecoration(resources.getDimension(CommonR.dimen.spacing_medium).toInt()).let {
                addItemDecoration(it)
            }

            (itemAnimator as SimpleItemAnimator).apply {
                // Change animations are off, so a row whose content updates is rebound in place
                // instead of being cross-faded.
                supportsChangeAnimations = false
            }

            addItemDecoration(PairBottomDecoration(context))
            addItemDecoration(
                ItemSpacingDecoration(
                    spacing = resources.getDimension(CommonR.dimen.spacing_medium).toInt()
                )
            )
        }

        // Each emission replaces the draw adapter's whole list through submitList; the "more
        // results" stream below works the same way for its adapter.
        observeNonNull(viewModel.primaryItems) { items: List<Slot> ->
            submitDrawItems(drawAdapter, items)
        }
        observeNonNull(viewModel.secondaryItems) { items: List<MoreResultsItem> ->
            submitMoreResultsItems(moreResultsAdapter, items)
        }
    }

    private fun onDrawItemClick(drawDisplayItem: Slot) {
        viewModel.onDrawItemClick(drawDisplayItem)
    }

    private fun onMoreResultsClick(moreResultsItem: MoreResultsItem) {
        viewModel.onMoreResultsClick(moreResultsItem)
    }

    private fun submitDrawItems(adapter: PrizeListAdapter, items: List<Slot>) {
        adapter.submitList(items)
    }

    private fun submitMoreResultsItems(adapter: ResultsAdapter, items: List<MoreResultsItem>) {
        adapter.submitList(items)
    }

    private fun observeNavigationEvents() {
        // LotteryNavigator binds navigation shared with other lottery screens; the three observers
        // below handle this screen's own events.
        LotteryNavigator(this, viewModel).bindNavigation()

        observeWithViewLifecycle(
            viewModel.lotteryEvents,
            this::navigateToTableResultsInfo
        )
        observeWithViewLifecycle(
            viewModel.allResultsEvents,
            this::navigateToTableResults
        )
        observeWithViewLifecycle(
            viewModel.drawDateEvents,
            this::navigateToInputDrawDate
        )
    }

    /**
     * Despite its name, this opens the web-view results graph with only the lottery tag. It uses a
     * plain action id and a Bundle from BraraDexWebViewFragmentArgs instead of
     * OlderResultsDirections.
     */
    private fun navigateToTableResults(lotteryTag: LotteryTag) {
        findNavController().navigateSafely(
            idRes = R.id.act_go_to_more_older_results_graph,
            args = BraraDexWebViewFragmentArgs(lotteryTag).toBundle()
        )
    }

    private fun navigateToInputDrawDate(payload: DrawDatePayload) {
        findNavController().navigateToDirections(
            OlderResultsDirections.inputDrawDateAction(payload)
        )
    }

    /**
     * Passes the chosen draw's lottery tag and draw id through OlderResultsDirections, whose
     * arguments getter packs them into the Bundle.
     */
    private fun navigateToTableResultsInfo(info: TableOfResultsInfo) {
        findNavController().navigateToDirections(
            OlderResultsDirections.tableResultsAction(
                lotteryTag = info.lotteryTag,
                drawId = info.drawId
            )
        )
    }
}
