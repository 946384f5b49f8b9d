/*
 * Shows a bottom sheet that sums up how a bet came out in a draw. The BetDrawResults passed in the
 * navigation arguments set the analytics label when the view is created. The view model then
 * drives the screen with three streams: back closes the sheet, details tracks a check-bet event
 * and opens the bet check with those results, and the winning amount switches the image, result
 * text and amount text. The tracker field is injected and must be set before onViewCreated,
 * because it is used there.
 */
package cz.garrimex.loterie.selbelor.weltator.drawsummary

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cq.DialogWeltaTorDrawSummaryBinding
import cz.garrimex.loterie.selbelor.weltator.model.BetDrawResults
import gj.formatMoney
import gj.navigateBack
import gj.navigateTo
import gj.normalize
import gj.setup
import p00.TrackingParams
import p20.StringResources
import s00.Tracker
import t20.Analytics
import t20.TrackingEvent
import zp.LayoutIds
import java.math.BigDecimal
import javax.inject.Inject

class WeltaTorDrawSummaryDialog :
    BaseBottomSheetFragment<DialogWeltaTorDrawSummaryBinding, WeltaTorDrawSummaryViewModel>(
        layoutResId = LayoutIds.dialog_vsechno_nebo_nic_draw_summary,
        viewModelClass = WeltaTorDrawSummaryViewModel::class
    ) {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Read lazily from the fragment arguments; results is the only field used here.
     */
    private val args by navArgs<DrawSummaryArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        bindObservers()
        // Only a strictly positive total counts as a win. For example, bets winning 5 and 7.50
        // give 12.50, so the label is "win" and the event name is "bet.win". A zero total gives
        // "loss".
        val eventLabel = if (args.results.drawTotalWinningAmount > BigDecimal.ZERO) "win" else "loss"
        tracker.track(
            Analytics.screen(),
            TrackingParams("bet.$eventLabel", "bet", eventLabel)
        )
    }

    private fun bindObservers() {
        observeEvent(viewModel.backEvent) {
            navigateBack(findNavController())
        }
        // The results from the event are forwarded unchanged as the bet check destination's
        // argument.
        observeEvent(viewModel.detailsEvent) { results: BetDrawResults ->
            tracker.track(
                Analytics.screen(),
                Analytics.event(TrackingEvent.CHECK_BET)
            )
            navigateTo(
                nav = findNavController(),
                directions = BetCheckNavigation.toBetCheck(betDrawResults = results)
            )
        }
        // A negative amount takes the losing branch, but its amount text stays shown, because only
        // an exact zero hides it.
        observe(viewModel.winningAmountEvent) { winningAmount: BigDecimal ->
            if (winningAmount > BigDecimal.ZERO) {
                binding.imageViewCoins.isVisible = true
                binding.textViewResult.text = getString(StringResources.winningText)
            } else {
                // Invisible rather than gone, so the coin image keeps its space and the layout
                // does not shift between the win and loss states.
                binding.imageViewCoins.isInvisible = true
                binding.textViewResult.text = getString(StringResources.losingText)
            }
            binding.textViewBetWinning.text =
                formatMoney(
                    winningAmount.normalize(),
                    requireContext()
                )

            // The amount text is removed from the layout only when the amount is zero, whatever
            // its scale; otherwise the formatted amount is shown.
            binding.textViewBetWinning.isGone = winningAmount.compareTo(BigDecimal.ZERO) == 0
        }
    }
}
