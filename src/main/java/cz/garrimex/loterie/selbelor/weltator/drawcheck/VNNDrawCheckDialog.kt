/*
 * Shows a bottom sheet with a list of draws and turns the view model's events into navigation.
 * After the base class handles the view, the list is wired and the navigation events are observed.
 * Then the sheet is opened fully expanded. Tapping a row passes its DrawItem to the view model.
 * Only the view model's back and results events move away from this screen.
 */
package cz.garrimex.loterie.selbelor.weltator.drawcheck

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cq.DialogVnnDrawCheckBinding
import gj.navigateBack
import gj.navigateTo
import gj.setup
import p20.Dimens
import p20.SpacingItemDecoration
import zi.ThemeIds
import zp.LayoutIds

class VNNDrawCheckDialog :
    BaseBottomSheetFragment<DialogVnnDrawCheckBinding, VNNDrawCheckViewModel>(
        layoutResId = LayoutIds.dialog_vnn_draw_check,
        viewModelClass = VNNDrawCheckViewModel::class
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, so it is called here in onCreate and not
        // later in onViewCreated.
        setStyle(STYLE_NORMAL, ThemeIds.Theme_TransparentBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setupRecycler()
        // Navigation observers are registered before the sheet is expanded, so events can reach
        // them as soon as the dialog shows.
        observeNavigation()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun observeNavigation() {
        observeEvent(viewModel.backEvent) { navigateBack(findNavController()) }
        observeEvent(viewModel.resultsEvent) {
            navigateTo(
                nav = findNavController(),
                directions = DrawCheckNavigation.openResults()
            )
        }
    }

    private fun setupRecycler() {
        // Clicks flow back through a function reference, so the adapter does not need the view
        // model.
        val drawAdapter = DrawAdapter(::onDrawClicked)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = drawAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    0,
                    Dimens.dividerSpacing
                )
            )
        }
        // Each list the view model emits replaces the adapter's rows through setItems.
        observe(viewModel.drawList, drawAdapter::setItems)
    }

    private fun onDrawClicked(item: DrawItem) {
        viewModel.selectDraw(item)
    }
}
