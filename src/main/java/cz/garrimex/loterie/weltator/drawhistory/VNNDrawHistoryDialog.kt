/*
 * Shows past draw results as a list in a bottom sheet and routes user actions through the view
 * model. onViewCreated attaches screen tracking, sets up the screen, wires the list and then the
 * event observers, and finally forces the sheet fully open. Any row tap calls showInfoDialog on
 * the view model. An infoDialogData emission navigates to the older-results screen, and a
 * dialogData emission closes the dialog. Results reach the adapter through resultsData.
 */
package cz.garrimex.loterie.weltator.drawhistory

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.layout.ResultListBinding
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import defaults.setupScreen
import javax.inject.Inject
import app.links.ResultsAdapter
import app.links.ResultsListener
import app.links.ResultsViewModel
import app.lottery.ColorIds
import app.lottery.DividerItemDecoration
import app.lottery.LayoutIds
import menu.TypedScreen
import app.screen.ScreenRoute
import app.res2.ThemeIds
import app.tracking4.ScreenTracker

@AndroidEntryPoint
class VNNDrawHistoryDialog : DrawHistoryDialogBase<ResultListBinding, ResultsViewModel>(
  LayoutIds.dialog_vsechno_nebo_nic_draw_history,
  ResultsViewModel::class
) {

  @Inject lateinit var tracker: ScreenTracker

  private fun observeEvents() {

    observeWithViewLifecycle(viewModel.dialogData) {
      findNavController().popBackStackSafely()
    }

    observeWithViewLifecycle(viewModel.infoDialogData) {
      findNavController().navigateToDirections(HistoryNavigation.olderResultsAction())
    }
  }

  private fun setupResultsList() {

    val adapter: ResultsAdapter = ResultsAdapter().also {
      // The listener ignores which row was tapped, so every row triggers the same view model call.
      it.listener = ResultsListener { viewModel.showInfoDialog() }
    }

    binding.recyclerView.also { recyclerView ->

      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      recyclerView.addItemDecoration(
        DividerItemDecoration(
          requireContext(),
          0,
          ColorIds.colorSurface
        )
      )
      recyclerView.adapter = adapter
      (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    observeNonNull(viewModel.resultsData) {
      adapter.submitList(it)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only takes effect before the dialog is created, which is why it runs here and not
    // in onViewCreated.
    setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    tracker.attach(viewLifecycleOwner, TypedScreen("vnnResultHistory", ScreenRoute.GAME_RESULT_HISTORY))

    setupScreen()

    setupResultsList()
    observeEvents()

    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }
}
