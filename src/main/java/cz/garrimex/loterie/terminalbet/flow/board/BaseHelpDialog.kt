/*
 * Shows board help for the lottery a subclass supplies, and closes itself when the view model
 * sends a navigation event.
 */
package cz.garrimex.loterie.terminalbet.flow.board

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.config2.LotteryInfoViewModel
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.resources.RawIds
import app.toolbar.ScopedBindingDialogFragment
import cz.garrimex.loterie.lottery.LotteryTag

/** The board's help dialog (the online board's help layout and view model) for the lottery [getLotteryTag] names. */
abstract class BaseHelpDialog :
    ScopedBindingDialogFragment<LotteryInfoViewModel>(RawIds.dialog_board_help, LotteryInfoViewModel::class) {

    abstract fun getLotteryTag(): LotteryTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the tag is set before view code reads it;
        // it runs again whenever the fragment is recreated.
        viewModel.tag = getLotteryTag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so each new view observes afresh.
        observeWithViewLifecycle(viewModel.navigationEvent) { findNavController().popBackStackSafely() }
    }
}
