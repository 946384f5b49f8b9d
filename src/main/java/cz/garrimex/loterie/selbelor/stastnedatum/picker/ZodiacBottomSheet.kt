/*
 * Lets the user choose a stake and duration on the zodiac layout. It seeds StakeViewModel from the
 * ZodiacBottomSheetArgs navigation argument. When navigationEvent emits, it stores the chosen
 * StakeAndDuration under "KEY_STAKE_DURATION" in the previous back stack entry's SavedStateHandle
 * and pops itself. The flow matches AstroClockBottomSheet step for step.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.picker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.astro.StakeViewModel
import app.astro.ZodiacBottomSheetArgs
import app.defaults.observeWithViewLifecycle
import app.navigation3.LayoutIds
import app.navigation3.StyleIds
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration

class ZodiacBottomSheet :
    HiltZodiacBottomSheet<StakeViewModel>(
        LayoutIds.dialog_zodiac_bottom_sheet,
        StakeViewModel::class
    ) {

    private val args: ZodiacBottomSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
        // Called on each onCreate, so a recreated sheet starts again from the value passed in the
        // arguments.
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
        // With no previous back stack entry, nothing is stored, yet the sheet still closes below.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "KEY_STAKE_DURATION",
            stakeAndDuration
        )
        // Popping last keeps the stored value ready for the screen that becomes current.
        navController.popBackStack()
    }
}
