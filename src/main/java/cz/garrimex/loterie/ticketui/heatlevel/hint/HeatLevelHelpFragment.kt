/*
 * Shows the heat-level help as a bottom-sheet dialog that opens fully expanded and does not close
 * on back press or an outside tap. It closes when the view model's signal emits, which pops it off
 * the navigation back stack.
 */
package cz.garrimex.loterie.ticketui.heatlevel.hint

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.heatlevel.SignalViewModel
import app.resources.RawIds

class HeatLevelHelpFragment :
    HeatLevelHelpFragmentBase(RawIds.dialog_heat_level_help, SignalViewModel::class) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning cancelation off means the user cannot dismiss the dialog directly.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupObservers() {
        // The viewModel is cast to SignalViewModel, the class passed to the base constructor.
        observeWithViewLifecycle((viewModel as SignalViewModel).signal, ::dismissDialog)
    }

    private fun dismissDialog(data: Unit) {
        findNavController().popBackStackSafely()
    }
}
