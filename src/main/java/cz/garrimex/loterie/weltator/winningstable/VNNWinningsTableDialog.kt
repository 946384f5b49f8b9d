/*
 * Bottom-sheet dialog that lists points from the view model and closes itself when the view model
 * sends a refresh event. The theme is set in onCreate. Once the view exists, it attaches screen
 * tracking, sets up insets, builds the list, starts the observers and finally forces the sheet
 * fully open.
 */
package cz.garrimex.loterie.weltator.winningstable

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.R as commonR
import app.databinding.layout.TicketDetailBindingBase
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import defaults.setupWindowInsets
import javax.inject.Inject
import app.lottery.ColorIds
import app.lottery.DividerItemDecoration
import app.lottery.LayoutIds
import menu.TypedScreen
import app.screen.ScreenRoute
import app.tracking4.ScreenTracker
import app.weltator.winningstable.PointsAdapter
import app.weltator.winningstable.BravoVelViewModel

class VNNWinningsTableDialog : WinningsTableDialogBase<TicketDetailBindingBase, BravoVelViewModel>(
    LayoutIds.dialog_vsechno_nebo_nic_winning_table,
    BravoVelViewModel::class
) {

    @Inject
    lateinit var tracker: ScreenTracker

    /**
     * Each refresh event leaves this dialog by popping the navigation back stack.
     */
    private fun setupObservers() {
        observeWithViewLifecycle(viewModel.refreshEvents) {
            findNavController().popBackStackSafely()
        }
    }

    private fun setupViews() {
        val pointsAdapter = PointsAdapter()
        binding.resultList.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    0,
                    ColorIds.colorSurface
                )
            )
            // The cast requires the list's item animator to be a SimpleItemAnimator. Turning
            // change animations off makes rows updated by submitList redraw in place without a
            // cross-fade.
            adapter = pointsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        observeNonNull(viewModel.items) { items ->
            pointsAdapter.submitList(items)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, commonR.style.Theme_App)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner ties tracking to this view's lifetime instead of the
        // fragment's.
        tracker.attach(viewLifecycleOwner, TypedScreen("vnnWinTable", ScreenRoute.GAME_WIN_TABLE))
        setupWindowInsets()
        setupViews()
        // After the observers, the sheet is expanded fully instead of opening at its peek height.
        // The cast requires the dialog to be a BottomSheetDialog.
        setupObservers()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
