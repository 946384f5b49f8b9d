/*
 * Bottom-sheet dialog that shows details from BrileRoViewModel, using the binding and view model
 * supplied by the base class. After the view is created, it sets up the board list and binds the
 * duration, stake and count texts to the view model's observables. It navigates back when the
 * close event fires. The sheet style is set in onCreate, and the sheet is forced fully expanded
 * once the view exists.
 */
package cz.garrimex.loterie.selbelor.weltator.brilero

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cq.DetailDialogBinding
import cz.garrimex.loterie.selbelor.weltator.setupWithNotLiveData
import gj.FragmentUtils
import gj.MoneyFormatter
import gj.NavigationUtils
import gj.applyBold
import p20.StringResources
import zi.ThemeIds
import zp.LayoutIds

class WeltaTorBrileRoDialog : BaseBindingDialog<DetailDialogBinding, BrileRoViewModel>(LayoutIds.brileRoDialog, BrileRoViewModel::class) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentUtils.setupWindow(this)

        setupRecyclerView()
        observeViewModel()

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupRecyclerView() = requireBinding().recyclerViewBoard.apply {
        setupWithNotLiveData(this@WeltaTorBrileRoDialog, requireViewModel())
    }

    private fun observeViewModel() = requireViewModel().run {
        observe(duration()) {
            val duration = getString(StringResources.durationFormat, it)
            requireBinding().tvDuration.text = duration.applyBold()
        }
        observe(stake()) {
            // Asserts each stake emission is non-null, then formats the amount for the current
            // context before inserting it into the label.
            val stakeFormatted = MoneyFormatter.format(it!!, requireContext())
            val stake = getString(StringResources.stakeFormat, stakeFormatted)
            requireBinding().tvStake.text = stake.applyBold()
        }
        observe(numbersCount()) {
            val count = getString(StringResources.countFormat, it)
            requireBinding().tvCount.text = count
        }
        // Observed as an event rather than a value. On close, the dialog pops itself off the
        // navigation back stack.
        observeEvent(closeEvent()) {
            navigateBack()
        }
    }

    private fun navigateBack() {
        NavigationUtils.navigateBack(findNavController())
    }
}
