/*
 * Shows the melnoro list and reacts to its view-model events. Setup order matters: the list and
 * adapter are created before the observers, and the adapter's listener is the view model, so row
 * clicks go straight to it. Each event observer maps one outcome to an action. A failed placement
 * shows a snackbar and goes home, a close event resets navigation to the configured graph, and
 * confirm and placed events are tracked.
 */
package cz.garrimex.loterie.selbelor.melnoro

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.navigation3.LayoutIds
import app.navigation3.SelbeLorConfiguration
import app.navigation3.StringIds
import app.binding.MelnoroBinding
import app.defaults.navigateSafely
import uiutils.NavigationUtils.navigateTo as navigateToRoute
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.errors2.ActivityScreenProvider
import app.ids.Constants
import app.melnoro.TalsavoCheckoutDialogProvider
import app.talsavo.ToastErrorHandler
import app.talsavo.trackBet
import app.res2.DimenIds
import app.screen.ScreenRoute
import snackbarutils.SnackbarHelper.makeSnackbarFromRes as makeSnackbarWithResId
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import app.tracking4.TicketCartTracker
import app.ui.decoration.SpacingItemDecoration
import app.betting.submit.StateSource
import javax.inject.Inject

/**
 * Depends on the injected viewModel also being a MelnoroViewModel, a MelnoroAdapter.Listener
 * and a StateSource; the casts below throw ClassCastException otherwise.
 */
class MelnoroFragment: HiltMelnoroFragment<MelnoroBinding>(LayoutIds.fragment_melnoro, MelnoroViewModel::class) {

    /**
     * Supplies the graph that the close event navigates to.
     */
    @Inject lateinit var configuration: SelbeLorConfiguration
    @Inject lateinit var tracker: ScreenTracker
    @Inject lateinit var checkoutTracker: TicketCartTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's viewModel variable receives an ErrorPresentation built from this context,
        // not the fragment's view model.
        binding.viewModel = ErrorPresentation(requireContext())
        // Screen tracking is tied to the view lifecycle and reports this screen as
        // ScreenRoute.LIST with the name "melnoro".
        tracker.attach(viewLifecycleOwner, ActivityScreenProvider(ScreenRoute.LIST, "melnoro"))
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        val adapter = MelnoroAdapter().apply {
            listener = viewModel as MelnoroAdapter.Listener
        }
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(resources.getDimension(DimenIds.item_spacing).toInt()))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            this.adapter = adapter
        }
        // Each emission replaces the whole list, and the adapter's diff callback computes the row
        // changes.
        observeNonNull((viewModel as MelnoroViewModel).melnoroLiveData) { items -> adapter.setItems(items) }
    }

    private fun observeViewModel() {
        ToastErrorHandler(this, viewModel as StateSource).observeAll()
        observeWithViewLifecycle((viewModel as MelnoroViewModel).placementFailedEvent) {
            makeSnackbarWithResId(this, StringIds.talsavo_error_message).show()
            // The snackbar is shown before leaving, and navigation then goes to the home route.
            navigateToRoute(findNavController(), Constants.HOME)
        }
        observeWithViewLifecycle((viewModel as MelnoroViewModel).closeEvent) {
            // Pops back to the graph's start destination but keeps it (inclusive is false) before
            // navigating to the configured graph.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(findNavController().graph.startDestinationId, false)
                .build()
            findNavController().navigateSafely(configuration.graph, null, navOptions)
        }
        observeWithViewLifecycle((viewModel as MelnoroViewModel).confirmEvent) {
            // A confirm event only records the checkout dialog screen for tracking.
            tracker.track(TalsavoCheckoutDialogProvider())
        }
        observeWithViewLifecycle((viewModel as MelnoroViewModel).placedEvent) { placed ->
            checkoutTracker.trackBet(placed)
        }
    }
}
