/*
 * Shows a bottom sheet for a game that can't be cancelled, opens it fully expanded and titles it
 * according to the game. It closes by popping the back stack whenever the sheet's view model posts
 * a result. Subclasses supply only the game.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.resources.RawIds
import app.resources.StringIds
import app.ui.ActionRowBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.lottery.R6Game

abstract class BaseGameBottomSheet : ComponentFragment(RawIds.dialog_board_help_r6, SheetViewModel::class) {

    private val binding get() = dataBinding as ActionRowBinding

    abstract val game: R6Game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps can't dismiss the sheet, so leaving it depends on the view
        // model posting a result.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.titleText.setText(
            when (game) {
                R6Game.MAIN -> StringIds.game_sheet_title_main
                else -> StringIds.game_sheet_title_other
            },
        )
    }

    private fun observeNavigation() {
        observeWithViewLifecycle(viewModel.result) {
            findNavController().popBackStackSafely()
        }
    }
}
