/*
 * A full-screen sheet for choosing a stake and duration. The StakeAndDuration received as a
 * navigation argument seeds StakeViewModel. When the view model's navigationEvent emits a value,
 * that value is written under "KEY_STAKE_DURATION" into the SavedStateHandle of the previous back
 * stack entry, and then this sheet is popped. ZodiacBottomSheet repeats the same flow with its own
 * layout and arguments.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.picker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.astro.AstroClockBottomSheetArgs
import app.astro.StakeViewModel
import app.defaults.observeWithViewLifecycle
import app.navigation3.LayoutIds
import app.navigation3.StyleIds
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration

class AstroClockBottomSheet :
    HiltAstroClockBottomSheet<StakeViewModel>(
        LayoutIds.dialog_astro_clock_bottom_sheet,
        StakeViewModel::class
    ) {

    private val args: AstroClockBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
        // Runs on every onCreate, including after recreation, so the view model is seeded from the
        // navigation arguments again each time.
        viewModel.setStakeAndDuration(args.stakeAndDuration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeDuration()
    }

    private fun observeDuration() {
        observeWithViewLifecycle(viewModel.navigationEvent, ::returnStakeDuration)
    }

    // Hands the picked stake and duration back to the previous screen, then closes the sheet.
    private fun returnStakeDuration(stakeAndDuration: StakeAndDuration) {
        val navController = findNavController()
        // If there is no previous entry, the safe calls skip the write, but the pop below still
        // happens.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "KEY_STAKE_DURATION",
            stakeAndDuration
        )
        // The write comes before the pop, so the value is already in place when the previous entry
        // becomes current again.
        navController.popBackStack()
    }
}
