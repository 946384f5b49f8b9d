/*
 * Shows the win or loss summary for a bet's draw and forwards the user to the result check.
 * onViewCreated sets up the screen and binds the observers. It then records a bet event whose
 * action is "win" only when the argument's drawTotalWinningAmount is above zero. closeEvent pops
 * the dialog. resultsEvent logs a check-bet click and navigates with the emitted results.
 * drawTotal drives the image, the body text and the amount.
 */
package cz.garrimex.loterie.weltator.drawsummary

import analytics.events.GenericEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.layout.TicketBinding
import app.defaults.formatAmount
import app.defaults.navigateToDirections
import app.defaults.normalize
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import defaults.setupScreen
import java.math.BigDecimal
import javax.inject.Inject
import app.lottery.LayoutIds
import app.lottery.StringIds
import menu.MenuAction
import menu.clickEvent
import menu.gameDetailScreen
import drawsummary.WeltaTorDrawSummaryDialogArgs
import drawsummary.DrawSummaryViewModel
import app.tracking4.DefaultTracker

@AndroidEntryPoint
class WeltaTorDrawSummaryDialog : DrawSummaryDialogBase<TicketBinding, DrawSummaryViewModel>(
  LayoutIds.dialog_vsechno_nebo_nic_draw_summary,
  DrawSummaryViewModel::class
) {

  private val args: WeltaTorDrawSummaryDialogArgs by navArgs()

  @Inject lateinit var tracker: DefaultTracker

  private fun bindObservers() {

    observeWithViewLifecycle(viewModel.closeEvent) {
      findNavController().popBackStackSafely()
    }

    observeWithViewLifecycle(viewModel.resultsEvent) {
      tracker.track(gameDetailScreen(), clickEvent(MenuAction.CHECK_BET))
      findNavController().navigateToDirections(DrawSummaryNavigation.resultCheckAction(it))
    }

    observeNonNull(viewModel.drawTotal) {

      // Only a strictly positive total counts as a win. Zero and negative totals show the loss
      // text and hide the image while keeping its layout space.
      if (it > BigDecimal.ZERO) {
        binding.imageFirst.visibility = View.VISIBLE
        binding.bodyText.text = getString(StringIds.drawSummaryWin)
      } else {
        binding.imageFirst.visibility = View.INVISIBLE
        binding.bodyText.text = getString(StringIds.drawSummaryLoss)
      }

      binding.strokeText.apply {
        text = it.normalize().formatAmount(requireContext())
        // compareTo is used because BigDecimal equals also compares scale, so 0.00 would not equal
        // ZERO. Any nonzero total shows the amount, including a negative one, while zero removes
        // the view from layout.
        visibility = if (it.compareTo(BigDecimal.ZERO) != 0) View.VISIBLE else View.GONE
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupScreen()

    bindObservers()

    tracker.track(gameDetailScreen(), GenericEvent(
      category = "bet",
      action = if (args.result.drawTotalWinningAmount > BigDecimal.ZERO) "win" else "loss"
    ))
  }
}
