/*
 * Shows the marketplace list and turns the user's taps and the view model's events into view-model
 * calls, navigation or a snackbar. Adapter callbacks go to the private handlers, which forward to
 * `viewModel`. Its event streams feed `navigateToFilterDialog`, `navigateToObreVex`,
 * `navigateToFlow` and `showErrorMessage`. The filter dialog gets the current rules through
 * `MarketplaceNavigation`. It returns new ones under `"KEY_DATA_SET_RULES"` in this destination's
 * saved state, and those end up in `setRules`. In `onViewCreated` the list and event observers are
 * set up before `viewModel.refresh()` is called.
 */
package cz.garrimex.loterie.cylalix.marketplace

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.compare.FilterEntry
import app.model.compare.Ranked
import app.res2.CoreConfiguration
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import cz.garrimex.loterie.cylalix.model.SortBy
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decoration.SpacingItemDecoration
import app.defaults.hideFragmentKeyboard
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeWithViewLifecycle
import app.errors2.TicketItemProvider
import app.defaults.observeNonNull
import javax.inject.Inject
import app.navigation.FragmentStopObserver
import app.snackbar.makeSnackbarWithText
import cylalix.R
import app.tracking4.ScreenTracker
import app.cylalix.viewmodel.MarketplaceAdapter
import app.cylalix.viewmodel.CylalixViewModel

@AndroidEntryPoint
class MarketplaceFragment : BaseMarketplaceFragment(
    R.layout.fragment_marketplace,
    CylalixViewModel::class
) {

    @Inject
    lateinit var configuration: CoreConfiguration

    @Inject
    lateinit var tracker: ScreenTracker

    /**
     * Created once per fragment instance and attached to each new view lifecycle in
     * `onViewCreated`.
     */
    private val screenEvent = TicketItemProvider("cylalixTrzisteSazenek")

    private fun observeEvents() {
        with(viewModel) {
            // Rules picked in the filter dialog come back through this destination's saved state
            observeBackStackResult(R.id.marketplaceFragment, "KEY_DATA_SET_RULES") { rules: DataSetRules ->
                onDataSetRulesResult(rules)
            }

            // Each view-model stream maps to exactly one handler below; the filter dialog opens
            // only from `rulesEvents`.
            observeWithViewLifecycle(rulesEvents) { navigateToFilterDialog(it) }
            observeWithViewLifecycle(urlEvents) { navigateToObreVex(it) }
            observeWithViewLifecycle(lotteryEvents) { navigateToFlow(it) }
            observeWithViewLifecycle(errorEvents) { showErrorMessage(it) }
        }
    }

    private fun setupList() {
        // A new adapter is built for every view, so the callbacks below always close over the
        // current fragment.
        val adapter = MarketplaceAdapter(configuration.referrer).apply {
            setOnClickListener2 { onMarketplaceItemClicked(it) }
            // The casts are unchecked at compile time; a value of any other type throws
            // `ClassCastException` here.
            onFilterChanged = { onFilterTypeSelected(it as FilterType) }
            // The clear button goes through `onReloadClicked` to `requestRulesEvent()`, not to
            // `refresh()`.
            onClearClick = { onReloadClicked() }
            onSortChanged = { onSortChanged(it) }
            onActionClick = { onLoadMore() }
            // Qualified because the adapter has its own `onFilterSelected` property, which this
            // lambda is being assigned to.
            onFilterSelected = { this@MarketplaceFragment.onFilterSelected(it as FilterEntry) }
            onLotteryTagClick = { onLotteryTagSelected(it) }
        }

        val spacing = R.dimen.marketplace_item_spacing

        with(binding) {
            // `getDimension` returns float pixels and `toInt()` truncates them, so 12.6px becomes
            // 12.
            val spacingDecoration = SpacingItemDecoration(spacing = resources.getDimension(spacing).toInt())
            recyclerView.addItemDecoration(spacingDecoration)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        with(viewModel) {
            // Only non-null lists reach `submitList`.
            observeNonNull(itemsLiveData) { adapter.submitList(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, screenEvent)
        viewLifecycleOwner.lifecycle.addObserver(FragmentStopObserver(this))
        setupList()
        observeEvents()
        // Called on every view creation, so returning from another destination triggers a new
        // refresh.
        viewModel.refresh()
    }

    private fun onFilterSelected(it: FilterEntry) {
        viewModel.removeFilter(it)
    }

    private fun onLotteryTagSelected(it: LotteryTag) {
        viewModel.openLottery(it)
    }

    private fun onMarketplaceItemClicked(it: Ranked) {
        viewModel.onMarketplaceItemClicked(it)
    }

    private fun onFilterTypeSelected(it: FilterType) {
        viewModel.addFilter(it)
        // The keyboard is hidden after the filter has been handed to the view model.
        hideFragmentKeyboard()
    }

    private fun onReloadClicked() {
        viewModel.requestRulesEvent()
    }

    private fun onSortChanged(it: SortBy) {
        viewModel.setSortBy(it)
    }

    private fun onLoadMore() {
        viewModel.loadNextPage()
    }

    private fun navigateToFilterDialog(it: DataSetRules) {
        findNavController().navigateToDirections(MarketplaceNavigation.toFilterDialog(it))
    }

    private fun onDataSetRulesResult(it: DataSetRules) {
        viewModel.setRules(it)
    }

    private fun navigateToObreVex(it: String) {
        findNavController().navigateToDirections(
            MarketplaceNavigation.toObreVex(it)
        )
    }

    private fun navigateToFlow(it: CylalixFlow) {
        findNavController().navigateToDirections(MarketplaceNavigation.toFlow(it))
    }

    /**
     * Every error shows the same fixed string resource, for `Snackbar.LENGTH_LONG`.
     */
    private fun showErrorMessage(it: Throwable) {
        val message = getString(R.string.marketplace_error)
        makeSnackbarWithText(message, Snackbar.LENGTH_LONG).show()
    }
}
