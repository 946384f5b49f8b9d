/*
 * Runs the TorlaLin bet dialog as a fully expanded bottom sheet that shows RentaViewModel's bet
 * items in a spaced list. Three view model streams drive what happens next: one closes the dialog,
 * one returns a ticket flow to the screen below through that screen's saved state and then closes,
 * and one records a cross-sell click and opens MelleDor with the Mini Renta deep link key.
 */
package cz.garrimex.loterie.lotteries.torlalin.betdialog

import analytics.events.GenericEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.lottery.LotteryTag
import app.ui.decoration.SpacingItemDecoration
import app.lottery.util2.getDeeplinkKey
import app.res2.DimenIds
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import javax.inject.Inject
import app.rental.ui.BetItemAdapter
import app.rental.ui.RentaViewModel
import app.rental.ui.ResultListener
import app.di4.ViewTypes
import app.errors2.ActivityScreenProvider
import app.screen.ScreenRoute
import app.tracking4.DefaultTracker

class TorlaLinPlaceBetDialog : TorlaLinPlaceBetDialogBase<RentaViewModel>(
    ViewTypes.torlaLinPlaceBetDialog,
    RentaViewModel::class
) {
    companion object {
        /**
         * The screen below must read its SavedStateHandle under this same key to get the returned
         * flow.
         */
        private const val KEY_TICKET_AND_FLOW = "key_ticket_and_flow"
    }

    @Inject
    lateinit var tracker: DefaultTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        setupRecyclerView()
        bindObservers()
    }

    private fun bindObservers() {
        observeWithViewLifecycle(viewModel.torlaLinEvents) {
            this@TorlaLinPlaceBetDialog.findNavController().popBackStack()
        }

        observeWithViewLifecycle(viewModel.ticketFlowEvents) { flow ->
            // Hand the result back to the screen below before closing
            findNavController().previousBackStackEntry
                ?.savedStateHandle
                ?.set(KEY_TICKET_AND_FLOW, flow)
            // The result is stored before popping, because after the pop previousBackStackEntry no
            // longer points at this dialog's caller. If there is no previous entry, nothing is
            // stored, but the dialog still closes.
            findNavController().popBackStack()
        }

        observeWithViewLifecycle(viewModel.miniRentaClicks) {
            trackCrossSellClick()
            // The click is tracked before navigating, so it is recorded even though this dialog
            // leaves the screen.
            val crossSellAction = TorlaLinPlaceBetDialogDirections.actionToMelleDor(LotteryTag.MINI_RENTA.getDeeplinkKey())
            findNavController().navigateToDirections(crossSellAction)
        }
    }

    private fun setupRecyclerView() {
        // The cast throws unless the view model implements ResultListener, and the adapter reports
        // item results straight to it.
        val itemAdapter = BetItemAdapter(viewModel as ResultListener)

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemAdapter
            // toInt truncates the dimension to whole pixels, so, for example, 12.75 becomes 12.
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(DimenIds.dimenRef5).toInt()
                )
            )
        }

        observeNonNull(viewModel.torlaLinItems) {
            itemAdapter.submitList(it)
        }
    }

    private fun trackCrossSellClick() {
        val event = GenericEvent(
            category = "crossSell",
            action = "click",
            label = "crosssell.click",
            params = mapOf("product" to "torlalin", "1" to "minirenta")
        )
        // The event is attributed to the PURCHASE route under the screen name "torlalinBetPopup".
        ActivityScreenProvider(ScreenRoute.PURCHASE, "torlalinBetPopup").let { screen -> tracker.track(screen, event) }
    }
}
