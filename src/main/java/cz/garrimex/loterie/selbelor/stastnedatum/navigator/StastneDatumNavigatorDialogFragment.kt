/*
 * A full-screen dialog that turns three view model events into navigation. refreshEvent pops the
 * back stack. astronomicalClockEvent opens the bet destination through firstDirections.
 * zodiacEvent opens the zodiac destination through secondDirections. The dialog also attaches the
 * screen tracker for the view's lifetime, using the Stastne Datum tag, the name "Vsadit" and the
 * GAME route.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.navigator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.errors2.LotteryScreenProvider
import app.navigation3.LayoutIds
import app.navigation3.StyleIds
import app.selbelor.stastnedatum.SkinPickerViewModel
import app.screen.ScreenRoute
import app.tracking4.ScreenTracker
import cz.garrimex.loterie.lottery.LotteryTag
import javax.inject.Inject

class StastneDatumNavigatorDialogFragment :
    HiltStastneDatumNavigatorDialogFragment<SkinPickerViewModel>(
        LayoutIds.fragment_dialog_innerg,
        SkinPickerViewModel::class
    ) {

    /**
     * This is a lateinit injected field. Reading it before injection has run throws
     * UninitializedPropertyAccessException, so it is only read from onViewCreated onward.
     */
    @Inject
    lateinit var tracker: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies the style when it builds the dialog
        // later, so calling it after that would have no effect.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so tracking is tied to the view rather than to the fragment
        // instance.
        tracker.attach(viewLifecycleOwner, LotteryScreenProvider(LotteryTag.STASTNE_DATUM, "Vsadit", ScreenRoute.GAME))

        observeNavigation()
    }

    private fun observeNavigation() {
        observeWithViewLifecycle(viewModel.refreshEvent, ::navigateBack)
        observeWithViewLifecycle(viewModel.astronomicalClockEvent, ::navigateToPrimary)
        observeWithViewLifecycle(viewModel.zodiacEvent, ::navigateToSecondary)
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") it: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun navigateToPrimary(@Suppress("UNUSED_PARAMETER") it: Unit) {
        findNavController().navigateToDirections(StastneDatumNavigation.Actions.firstDirections())
    }

    private fun navigateToSecondary(@Suppress("UNUSED_PARAMETER") it: Unit) {
        findNavController().navigateToDirections(StastneDatumNavigation.Actions.secondDirections())
    }
}
