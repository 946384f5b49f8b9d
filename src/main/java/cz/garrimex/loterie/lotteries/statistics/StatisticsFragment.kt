/*
 * Shows a lottery's statistics as a vertical list. onViewCreated sets an error presentation on the
 * binding, then builds the list and keeps feeding it each non-null result list from the view
 * model.
 */
package cz.garrimex.loterie.lotteries.statistics

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.decoration.SpacingItemDecoration
import app.res2.DimenIds
import app.defaults.resolveDimen
import app.defaults.observeNonNull
import cz.garrimex.loterie.R
import app.state.ErrorPresentation
import app.statistics2.StatisticsAdapter
import app.statistics2.StatisticsItem
import app.statistics2.StatisticsViewModel

class StatisticsFragment : StatisticsFragmentBase(
    R.layout.fragment_statistics,
    StatisticsViewModel::class
) {

    private fun setUpList() {
        val lotteryTag = viewModel.lotteryTag
        // The false flag differs from the dialog version, which passes true to the same adapter.
        val statisticsAdapter = StatisticsAdapter(lotteryTag, false)

        binding.recyclerView.apply {
            val ctx = requireContext()
            layoutManager = LinearLayoutManager(ctx)
            adapter = statisticsAdapter

            // The resolved itemSpacing dimension sets the gap the decoration adds between items.
            val padding = ctx.resolveDimen(DimenIds.itemSpacing)
            addItemDecoration(SpacingItemDecoration(padding))
        }

        // Every non-null emission replaces the adapter's list, so the screen follows the latest
        // result.
        observeNonNull(viewModel.resultData) { items ->
            applyList(statisticsAdapter, items)
        }
    }

    private fun applyList(adapter: StatisticsAdapter, items: List<StatisticsItem>) {
        adapter.submitList(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setListAdapter(ErrorPresentation(requireContext()))

        setUpList()
    }
}
