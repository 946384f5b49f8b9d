package cz.garrimex.loterie.weltator.callefen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ExclusionAdapter
import app.callefen.model.JalveDorViewModel
import app.databinding.layout.TicketFragmentBinding
import app.defaults.format
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.lottery.LayoutIds
import app.lottery.StringIds
import app.res2.ThemeIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * The WeltaTor game menu's repeat bet: the player's previous bets, of which up to the free columns may be ticked and
 * placed again after a confirmation. The layout's buttons call the view model through the binding.
 */
@AndroidEntryPoint
class CalleFenDialog : CalleFenDialogBase<TicketFragmentBinding, JalveDorViewModel>(
    LayoutIds.dialog_repeat_bet,
    JalveDorViewModel::class,
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeNonNull(viewModel.totalOddsLiveData, ::showTotal)
        // Both the close button and a finished submission close the dialog.
        observeWithViewLifecycle(viewModel.events) { findNavController().popBackStackSafely() }
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupList() {
        val adapter = ExclusionAdapter().also { it.listener = viewModel }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        observeNonNull(viewModel.betItemsLiveData, adapter::submitList)
    }

    private fun showTotal(total: BigDecimal) {
        binding.subtitleText.text = getString(StringIds.betAmountFormat, total.format(requireContext()))
    }
}
