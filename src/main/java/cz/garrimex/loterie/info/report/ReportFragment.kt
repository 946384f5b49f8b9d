/*
 * Shows the report items from ReportViewModel in a vertical list, inside a sheet built on the
 * aliased base fragment. It opens the send-report destination with Reason.MANUAL_SEND whenever the
 * view model emits its send event. onViewCreated sets up the list and then the send observer,
 * after the base class has set up the view.
 */
package cz.garrimex.loterie.info.report

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.loterie.info.R
import databinding.ReportBinding
import app.defaults.navigateToDirections as navigateTo
import app.lottery.DividerItemDecoration as ReportItemDecoration
import cz.garrimex.loterie.terminalbet.loyalty.BaseTerminalDialog as BaseBottomSheetFragment

class ReportFragment : BaseBottomSheetFragment<ReportBinding, ReportViewModel>(
        R.layout.fragment_report,
        ReportViewModel::class
) {

    private fun setupList() {
        val adapter = ReportAdapter(viewModel)
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ReportItemDecoration(context))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Each new list from the view model goes to submitList, so the adapter diffs it against
        // the current list and updates only the rows that changed.
        viewModel.reportItems.observe { adapter.submitList(it) }
    }

    private fun bindSendAction() {
        viewModel.sendEvent.observeEvent {
            // The reason is always MANUAL_SEND here, which sets this path apart from other ways of
            // reaching the send screen.
            val action = ReportFragmentDirections.actionToSendReport(Reason.MANUAL_SEND)
            findNavController().navigateTo(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        bindSendAction()
    }
}
