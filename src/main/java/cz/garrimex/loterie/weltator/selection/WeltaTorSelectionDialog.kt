/*
 * Runs the bet selection bottom sheet for JalveDorViewModel. Grid tile clicks are forwarded to the
 * view model, and the duration stepper, stake stepper and bet button are redrawn from its data
 * streams. The validation result decides which one of the bet button, the confirmation button and
 * the progress bar is visible. Insufficient funds and navigation events pop the back stack, dialog
 * events send the host back to start, and snackbar counts appear as toasts, only one at a time.
 */
package cz.garrimex.loterie.weltator.selection

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.alleto.JalveDorViewModel
import app.betting.submit.InsufficientFundsErrorHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.lottery.PluralIds
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.layout.GameBoardBinding
import app.defaults.format
import app.defaults.fromHtmlText
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.defaults.setDialogBlurRadius
import app.defaults.toDecimal
import app.config.provider.getWinCheckHost
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lottery.LayoutIds
import app.lottery.StakeItem
import app.lottery.StringIds
import app.lottery.bindGrid
import menu.MenuAction
import menu.TypedScreen
import menu.clickEvent
import app.res2.DimenIds
import app.res2.ThemeIds
import app.screen.ScreenRoute
import app.selection.ValidationResult
import app.selection.DurationStepper
import app.selection.StakeStepper
import app.tracking4.ScreenTracker
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint
class WeltaTorSelectionDialog : SelectionDialogBase<GameBoardBinding, JalveDorViewModel>(
    LayoutIds.dialog_vsechno_nebo_nic_selection,
    JalveDorViewModel::class,
) {

    @Inject
    lateinit var tracker: ScreenTracker

    /**
     * This field is the gate that showToast checks: null means a new toast may be shown.
     */
    private var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    /**
     * Screen tracking is attached to the view lifecycle before the blur, board and observers are
     * set up, and the sheet is then forced open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tracker.attach(viewLifecycleOwner, TypedScreen("vnnColumn", ScreenRoute.COLUMN))
        setDialogBlurRadius()
        setupBoard()
        observeViewModel()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Only None and TooHigh rewrite the label and text size, so any other state keeps the previous
     * text. The button is enabled only for TooHigh, so with None it shows the disabled label and
     * can't be tapped.
     */
    private fun GameBoardBinding.updateButtonState(state: ValidationResult) {
        val button = buttonFive
        when (state) {
            is ValidationResult.None -> {
                button.text = getString(StringIds.placeBetDisabled)
                button.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    button.resources.getDimension(DimenIds.placeBetDisabledTextSize),
                )
            }
            is ValidationResult.TooHigh -> {
                val decimal = state.totalStake.toDecimal()
                val amount = decimal.format(requireContext())
                button.text = getString(StringIds.placeBetAmount, amount)
                button.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    button.resources.getDimension(DimenIds.placeBetAmountTextSize),
                )
            }
            else -> Unit
        }
        button.isEnabled = state is ValidationResult.TooHigh
    }

    private fun observeViewModel() = with(viewModel) {
        // When funds are short, the handler makes the dialog pop itself off the back stack.
        InsufficientFundsErrorHandler(
            fragment = this@WeltaTorSelectionDialog,
            handler = viewModel,
            onInsufficientFunds = ::navigateBackOnClose,
        ).observeAll()
        // The casts expect durationData to emit a DurationStepper and potentialWinData a
        // StakeStepper; any other type throws a ClassCastException.
        observeNonNull(durationData) { updateDurationButtons(it as DurationStepper) }
        observeNonNull(potentialWinData) { updateStakeButtons(it as StakeStepper) }
        observeNonNull(resultData, ::updateBetButtons)
        observeWithViewLifecycle(dialogEvents) { dismissPopup() }
        observeWithViewLifecycle(navigationEvents) { navigateBackOnEvent() }
        observeWithViewLifecycle(snackbarEvents, ::showQuantityMessage)
        observeWithViewLifecycle(actionEvents, ::trackButtonClick)
    }

    private fun navigateBackOnClose() = findNavController().popBackStackSafely()

    private fun trackButtonClick(button: MenuAction) {
        val event = clickEvent(button)
        tracker.trackEvent(event)
    }

    private fun updateDurationButtons(durationData: DurationStepper) = with(binding) {
        buttonThree.isEnabled = durationData.canLowerDuration
        buttonFour.isEnabled = durationData.canIncreaseDuration
        subtitleText.text = getString(StringIds.durationLabel, durationData.duration)
    }

    private fun updateStakeButtons(stakeData: StakeStepper) = with(binding) {
        buttonSix.isEnabled = stakeData.canLowerStake
        buttonSeven.isEnabled = stakeData.canIncreaseStake
        val decimal = stakeData.stake.toDecimal()
        // The stake is formatted with stakeFormat and then parsed as HTML, so the format string
        // can carry markup.
        bodyText.text = decimal.format(requireContext(), StringIds.stakeFormat).fromHtmlText()
    }

    /**
     * Pending hides the bet button and shows buttonTwo, Loading hides both and shows the progress
     * bar, and every other state shows only the bet button. updateButtonState runs first, so the
     * label and enabled state are set even while the button is hidden.
     */
    private fun updateBetButtons(betState: ValidationResult) = with(binding) {
        updateButtonState(betState)
        val isConfirmation = betState is ValidationResult.Pending
        val isBetting = betState is ValidationResult.Loading
        buttonFive.isInvisible = isConfirmation || isBetting
        buttonTwo.isInvisible = !isConfirmation
        progressBar.isInvisible = !isBetting
    }

    /**
     * Does nothing when no win check host is found, because the call is null-safe.
     */
    private fun dismissPopup() = getWinCheckHost()?.navigateToStart()

    private fun navigateBackOnEvent() = findNavController().popBackStackSafely()

    /**
     * count is passed twice: once to pick the plural form and once as the format argument, so 3
     * selects the form for 3 and fills it with 3.
     */
    private fun showQuantityMessage(count: Int) {
        val text = resources.getQuantityString(
            PluralIds.quantityLabel,
            count,
            count,
        )
        showToast(text)
    }

    private fun setupBoard() {
        val recyclerView = binding.recyclerView
        val spacing = resources.getDimension(DimenIds.boardItemSpacing).toInt()
        recyclerView.bindGrid(
            fragment = this,
            controller = viewModel,
            spacing = spacing,
            onItemClick = ::onBoardChanged,
        )
    }

    private fun onBoardChanged(params: StakeItem) {
        viewModel.onItemClicked(params)
    }

    // Shows at most one toast at a time; the slot is released two seconds later.
    private fun showToast(errorMessage: String) {
        // A message that arrives while the slot is taken is dropped, not queued.
        if (toast != null) return
        toast = Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT)
        toast?.show()
        // The slot is cleared by a coroutine in the fragment's lifecycleScope, not by a callback
        // from the toast itself.
        lifecycleScope.launch {
            delay(2.seconds)
            toast = null
        }
    }
}
