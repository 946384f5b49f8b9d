package cz.garrimex.loterie.lotteries.statistics.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.decoration.SpacingItemDecoration
import app.res2.DimenIds
import extensions.dimenToPx
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import resources.R
import app.state.ErrorPresentation
import app.statistics2.StatisticsAdapter
import app.statistics2.StatisticsItem
import statisticsdialog.StatisticsDialogViewModel

class StatisticsDialogFragment : StatisticsDialogBase(
    layoutRes = R.layout.fragment_dialog_statistics,
    viewModelClass = StatisticsDialogViewModel::class
) {

    private fun observeClose() {
        // Any emission closes the dialog, and the value is ignored.
        observeWithViewLifecycle(viewModel.refreshLiveData) { closeDialog() }
    }

    private fun closeDialog() {
        findNavController().popBackStackSafely()
    }

    private fun setUpList() {
        val lotteryTag = viewModel.lotteryTag
        val adapter = StatisticsAdapter(lotteryTag, isDialog = true)
        binding.itemList.apply {
            val ctx = requireContext()
            layoutManager = LinearLayoutManager(ctx)
            // The explicit receiver is needed because the local adapter shadows
            // RecyclerView.adapter; without it, the assignment would target the local val.
            this.adapter = adapter

            val padding = ctx.dimenToPx(DimenIds.itemSpacing)
            addItemDecoration(SpacingItemDecoration(padding))
        }

        observeNonNull(viewModel.resultLiveData) { items ->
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
        // Close handling is registered after the list, and both are tied to the view lifecycle.
        observeClose()
    }
}
