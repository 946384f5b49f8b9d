/*
 * Runs a bottom-sheet dialog where the user picks board items and sets a ticket's draw count and
 * stake before placing a bet. All state lives in WeltaTorSelectionViewModel. The view forwards
 * board clicks to it, and its observers mirror duration, stake and bet-button state onto the
 * buttons and texts. The bet flow moves the button area between a priced button, a confirmation
 * button and a progress bar. Further events show a snackbar and navigate on success, pop back on
 * close, toast when a selection limit is hit, and report button taps to the screen tracker.
 */
package cz.garrimex.loterie.selbelor.weltator.selection

import aj.setButtonText
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isInvisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import b10.NavigationIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cq.DialogWeltaTorSelectionBinding
import cz.garrimex.loterie.selbelor.weltator.WeltaTorBoardSetup
import gj.disableAllowUserScroll
import gj.formatMoney
import gj.navigateBack
import app.defaults.navigateSafely
import gj.nonBreaking
import gj.toMoneyDecimal
import javax.inject.Inject
import l00.TrackingScreenType
import mh.DialogMessageBinder
import nj.createSnackbar
import p20.StringResources
import s00.ScreenTracker
import t20.ButtonClickEvent
import t20.ScreenTrackerEvent
import wr.PlaceBetButtonState
import wx.PluralIds
import zi.DimenIds
import zi.ThemeIds
import zp.LayoutIds
import zp.StringIds

class WeltaTorSelectionDialog :
    BaseBindingDialog<DialogWeltaTorSelectionBinding, WeltaTorSelectionViewModel>(
        layoutRes = LayoutIds.dialog_vsechno_nebo_nic_selection,
        viewModelClass = WeltaTorSelectionViewModel::class,
    ) {

    /**
     * Injected before use, since onViewCreated and the button-tracking observer read it without a
     * null check.
     */
    @Inject
    lateinit var tracker: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottom_sheet_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackScreen(viewLifecycleOwner, ScreenTrackerEvent(
            screenName = "vnnColumn",
            type = TrackingScreenType.COLUMN,
        ))

        disableAllowUserScroll()
        setupBoard()
        setupObservers()

        (dialog as BottomSheetDialog).behavior.apply {
            // Expanding the sheet fully shows the whole board without a drag.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupObservers() {
        with(binding) {
            DialogMessageBinder(this@WeltaTorSelectionDialog, viewModel).bind()

            // The minus and plus buttons follow canDecrease and canIncrease, so a limit dims the
            // matching stepper instead of ignoring taps.
            observe(viewModel.durationState) { ticketDuration ->
                buttonDurationMinus.setButtonEnabled(enabled = ticketDuration.canDecrease)
                buttonDurationPlus.setButtonEnabled(enabled = ticketDuration.canIncrease)
                textDuration.text = getString(StringResources.duration_draws, ticketDuration.count)
            }

            observe(viewModel.stakeState) { ticketAmount ->
                buttonStakeMinus.setButtonEnabled(enabled = ticketAmount.canDecrease)
                buttonStakePlus.setButtonEnabled(enabled = ticketAmount.canIncrease)
                // The raw amount becomes a money decimal, is formatted with the stake template,
                // and is made non-breaking so it stays on one line.
                textStake.text = ticketAmount.amount.toMoneyDecimal()
                    .formatMoney(requireContext(), StringResources.stake_amount_format)
                    .nonBreaking()
            }

            observe(viewModel.placeBetButtonState) { placeBetButtonState: PlaceBetButtonState ->
                updateBetButton(placeBetButtonState)

                // Only one of the three controls is visible at a time. Confirmation shows the
                // confirm button, Betting shows the progress bar, and every other state shows the
                // bet button. isInvisible keeps each view's space, so swapping them does not shift
                // the layout.
                buttonPlaceBet.isInvisible = placeBetButtonState is PlaceBetButtonState.Confirmation ||
                    placeBetButtonState is PlaceBetButtonState.Betting
                buttonConfirmationButton.isInvisible = placeBetButtonState !is PlaceBetButtonState.Confirmation
                progressBarIsBetting.isInvisible = placeBetButtonState !is PlaceBetButtonState.Betting
            }

            observeEvent(viewModel.betPlacedEvent) {
                createSnackbar(StringIds.bet_placed).show()

                findNavController().navigateSafely(NavigationIds.action_bet_placed)
            }

            observeEvent(viewModel.closeEvent) {
                findNavController().navigateBack()
            }

            // The amount both picks the plural form and fills the message, e.g. 5 selects the
            // "other" form and prints 5.
            observeEvent(viewModel.selectionLimitEvent) { amount ->
                Toast.makeText(
                    requireContext(),
                    resources.getQuantityString(PluralIds.selection_limit, amount, amount),
                    Toast.LENGTH_SHORT,
                ).show()
            }

            observeEvent(viewModel.trackButtonEvent) { button ->
                tracker.trackEvent(ButtonClickEvent.create(button))
            }
        }
    }

    private fun updateBetButton(state: PlaceBetButtonState) {
        with(binding) {
            when (state) {
                is PlaceBetButtonState.Unavailable -> {
                    buttonPlaceBet.setButtonText(getString(StringResources.place_bet_unavailable))
                    // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX. The
                    // default unit would treat the number as sp and scale it a second time.
                    buttonPlaceBet.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        buttonPlaceBet.resources.getDimension(DimenIds.place_bet_text_size_unavailable),
                    )
                }

                is PlaceBetButtonState.Ready -> {
                    val price = state.price.toMoneyDecimal().formatMoney(requireContext())
                    buttonPlaceBet.setButtonText(getString(StringResources.place_bet_with_price, price))
                    buttonPlaceBet.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        buttonPlaceBet.resources.getDimension(DimenIds.place_bet_text_size_price),
                    )
                }

                else -> { Unit }
            }
            // Other states keep the previous text and size but always disable the button, so only
            // Ready accepts taps.
            buttonPlaceBet.isEnabled = state is PlaceBetButtonState.Ready
        }
    }

    private fun setupBoard() {
        // The board uses the fragment itself as lifecycle owner and caps its height at a pixel
        // dimension. Each item click passes its index straight to the view model.
        WeltaTorBoardSetup.setup(
            recyclerView = binding.recyclerViewBoard,
            lifecycleOwner = this,
            viewModel = viewModel,
            maxHeight = resources.getDimension(DimenIds.board_max_height).toInt(),
            listener = { index ->
                viewModel.onBoardItemClicked(index)
            },
        )
    }

    private fun AppCompatButton.setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        // Disabled steppers fade to 40% opacity, so their disabled state is visible as well as
        // enforced.
        alpha = if (enabled) 1f else 0.4f
    }
}
