/*
 * Shows a lottery's statistics in a dialog. The list is built like the full screen's, but with the
 * adapter flag set to true and a separate view model, and any emission from its refresh data
 * closes the dialog by popping the navigation back stack.
 */
package cz.garrimex.loterie.lotteries.statistics.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.decoration.SpacingItemDecoration
import app.res2.DimenIds
import app.defaults.resolveDimen
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import cz.garrimex.loterie.R
import app.state.ErrorPresentation
import app.statistics2.StatisticsAdapter
import app.statistics2.StatisticsItem
import app.statistics3.StatisticsViewModel as StatisticsDialogViewModel

/**
 * The view model class is an alias for app.statistics3.StatisticsViewModel, not the
 * app.statistics2 one that the full screen uses.
 */
class StatisticsDialogFragment : StatisticsDialogBase(
    R.layout.dialog_statistics,
    StatisticsDialogViewModel::class
) {

    private fun observeClose() {
        // The emitted value is ignored, so any emission, whatever its content, closes the dialog.
        observeWithViewLifecycle(viewModel.getRefreshLiveData()) { closeDialog() }
    }

    private fun closeDialog() {
        findNavController().popBackStackSafely()
    }

    private fun setUpList() {
        val lotteryTag = viewModel.getLotteryTag()
        // True here, where the full statistics screen passes false.
        val adapter = StatisticsAdapter(lotteryTag, true)
        binding.itemList.apply {
            val ctx = requireContext()
            layoutManager = LinearLayoutManager(ctx)
            this.adapter = adapter

            val padding = ctx.resolveDimen(DimenIds.itemSpacing)
            addItemDecoration(SpacingItemDecoration(padding))
        }

        // Each non-null result list replaces the adapter's content.
        observeNonNull(viewModel.getResultLiveData()) { items ->
            applyList(adapter, items)
        }
    }

    private fun applyList(adapter: StatisticsAdapter, items: List<StatisticsItem>) {
        adapter.submitList(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setState(ErrorPresentation(requireContext()))

        setUpList()
        observeClose()
    }
}
