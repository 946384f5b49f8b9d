/*
 * Shows draw check results as a list in a bottom sheet that is expanded and skips the collapsed
 * state. The view model's loadedResults feed the DrawCheckAdapter. Tapping a row's bet-again
 * control calls viewModel.purchase. The view model then answers through its events: a purchase
 * event navigates to the bet detail screen using DrawCheckDependencies, and a dismiss event pops
 * the back stack.
 */
package cz.garrimex.loterie.weltator.drawcheck

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.layout.ResultDetailBinding
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.defaults.setDialogBlurRadius
import app.drawcheck.BetDrawResultItem
import app.drawcheck.ResultsViewModel
import app.lottery.ColorIds
import app.lottery.DividerItemDecoration
import app.lottery.LayoutIds
import app.res2.ThemeIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VNNDrawCheckDialog : DrawCheckDialogBase<ResultDetailBinding, ResultsViewModel>(LayoutIds.dialog_vsechno_nebo_nic_draw_check, ResultsViewModel::class) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created for the bottom sheet theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setDialogBlurRadius()
        setupList()
        bindObservers()
        (dialog as BottomSheetDialog).behavior.also { behavior ->
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of leaving it at
            // the collapsed height.
            behavior.skipCollapsed = true
        }
    }

    private fun bindObservers() = with(viewModel) {
        observeWithViewLifecycle(dismissEvents, ::navigateBack)
        // Navigation waits for the view model's purchase event rather than happening on the tap
        // itself.
        observeWithViewLifecycle(purchaseEvents, ::navigateToDetail)
    }

    private fun navigateBack(unit: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun navigateToDetail(unit: Unit) {
        findNavController().navigateToDirections(
            DrawCheckDependencies.create()
        )
    }

    private fun setupList() {
        // A new adapter is created each time the view is created, and the view model's current
        // results are submitted to it again.
        val adapter = DrawCheckAdapter(
            DrawCheckAdapter.OnBetClickListener(::onBetSelected)
        )
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, 0, ColorIds.colorSurface))
        }
        // Each loaded list replaces the adapter's contents, and the diff callback decides which
        // rows change.
        observeNonNull(viewModel.loadedResults, adapter::submitList)
    }

    private fun onBetSelected(bet: BetDrawResultItem) {
        // The tap only starts the purchase. Leaving the screen depends on purchaseEvents emitting.
        viewModel.purchase(bet)
    }
}
