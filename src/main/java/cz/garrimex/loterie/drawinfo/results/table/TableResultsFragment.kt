/*
 * Shows the results table for the lottery named in the navigation arguments, and reports the
 * screen and any errors to a tracker. onCreate builds the screen provider that tracking needs and,
 * for a listed set of lottery tags, sets a fixed title. onViewCreated then attaches the tracker,
 * installs the error renderer, subscribes to errors, starts loading and builds the list. Placement
 * lists from viewModel.selection go straight to the adapter, and item clicks go back to
 * viewModel.onItemAction.
 */
package cz.garrimex.loterie.drawinfo.results.table

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.decoration2.ConditionalTopOffsetDecoration
import app.decoration2.GroupDividerDecoration
import app.decoration2.SectionSpacingDecoration
import app.decoration2.TypePairOffsetDecoration
import app.decoration2.TypeSpacingDecoration
import app.defaults.observeNonNull
import app.errors2.LotteryScreenProvider
import app.errors2.ProductProvider
import app.errors2.ThrowableErrorProvider
import app.layout.Placement
import app.lottery.util.describe
import app.res2.DimenIds
import app.results.ResultsAdapter
import app.results.TableResultsFragmentArgs
import app.results.TableResultsViewModel
import app.results.di.LayoutRes
import app.results.di.StringRes
import app.screen.ScreenRoute
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import cz.garrimex.loterie.lottery.LotteryTag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TableResultsFragment : BaseTableResultsFragment(LayoutRes.fragment_table_results, TableResultsViewModel::class) {

    /**
     * Holds the navigation arguments, not a view model; its lotteryTag picks the tracking screen
     * and decides whether the fixed title is used.
     */
    private val tableViewModel by navArgs<TableResultsFragmentArgs>()

    @Inject
    lateinit var tracker: ScreenTracker
    /**
     * Set in onCreate and read by onViewCreated and showError; being lateinit, any read before
     * onCreate throws.
     */
    private lateinit var screenProvider: ProductProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenProvider = LotteryScreenProvider(tableViewModel.lotteryTag, "TabulkaVyher", ScreenRoute.GAME)
        // Only tags in specialTags get the fixed table title; for other tags the title is not
        // touched here.
        if (tableViewModel.lotteryTag in specialTags) {
            setActionBarTitle(getString(StringRes.table_results_title))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenProvider)

        // The renderer must be installed before errors arrive, because showError reads it back
        // from the binding to describe each error.
        binding.setViewStateRenderer(ErrorPresentation(requireContext()))
        observeErrors()
        viewModel.loadResults()

        setupResultsList()
    }

    private fun observeErrors() {
        observeNonNull(viewModel.errorState) { error -> showError(this, error) }
    }

    private fun showError(fragment: TableResultsFragment, error: Throwable?) {
        // A null error is ignored, so nothing is tracked for it.
        error ?: return
        val message = describe(binding.viewStateRenderer, error)
        fragment.tracker.track(ThrowableErrorProvider(fragment.screenProvider, error, message))
    }

    private fun setupResultsList() {
        val adapter = ResultsAdapter(viewModel)
        adapter.setOnClickListener2 { onItemSelected(this, it) }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(GroupDividerDecoration())
            addItemDecoration(SectionSpacingDecoration())
            addItemDecoration(TypeSpacingDecoration())
            // Both offsets come from the same dimension: if results_item_offset resolves to 8.6px,
            // toInt gives 8, so this decoration gets -8 and the next one gets 8.
            addItemDecoration(ConditionalTopOffsetDecoration(context.resources.getDimension(DimenIds.results_item_offset).toInt().unaryMinus()))
            addItemDecoration(TypePairOffsetDecoration(context.resources.getDimension(DimenIds.results_item_offset).toInt()))
        }

        observeNonNull(viewModel.selection) { submitResults(adapter, it) }
    }

    private fun onItemSelected(fragment: TableResultsFragment, markup: Placement) =
        fragment.viewModel.onItemAction(markup)


    private fun submitResults(adapter: ResultsAdapter, it: List<Placement>) =
        adapter.submitList(it)

    companion object {
        // Lottery tags for which onCreate uses table_results_title as the action bar title.
        private val specialTags = setOf(
            LotteryTag.KASICKA,
            LotteryTag.STASTNE_DATUM,
            LotteryTag.LANNORIA,
            LotteryTag.KENO,
            LotteryTag.STASTNYCH_10,
            LotteryTag.RYCHLA_6,
            LotteryTag.VSECHNO_NEBO_NIC,
            LotteryTag.POWER_SPIN
        )
    }
}
