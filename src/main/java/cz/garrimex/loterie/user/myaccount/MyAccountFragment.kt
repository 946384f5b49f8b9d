/*
 * Drives the account screen from its view model. onStart reloads account data. onResume checks for
 * session end and requests account termination. onViewCreated attaches screen tracking, binds an
 * error-state model, sets up the balance switch and subscribes to view-model events. Each event
 * becomes a navigation step, a tracked click or a call on the win-check host, and when
 * getWinCheckHost returns null that call is skipped.
 */
package cz.garrimex.loterie.user.myaccount

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.auth.tryNavigate
import app.defaults.observeWithViewLifecycle
import app.defaults.setOnMoveTouchListener
import app.errors2.ActivityScreenProvider
import analytics.events.GenericEvent
import app.ids.BindingIds
import app.ids.Constants
import javax.inject.Inject
import myaccount.MyAccountViewModel
import app.config.provider.getWinCheckHost
import app.screen.ScreenRoute
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker

internal class MyAccountFragment : MyAccountFragmentBase(
    BindingIds.fragment_my_account,
    MyAccountViewModel::class,
) {

    private val screen = ActivityScreenProvider(ScreenRoute.ACCOUNT, "myAccount")

    @Inject
    lateinit var tracker: ScreenTracker

    /**
     * Both calls repeat on every resume, not only the first one, so the view model sees them each
     * time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        viewModel.checkSessionEnd()
        viewModel.requestAccountTermination()
    }

    override fun onStart() {
        super.onStart()

        viewModel.loadAccountData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, screen)
        binding.setStateModel(ErrorPresentation(requireContext()))

        initBalanceSwitch()
        observeViewModel()
    }

    private fun initBalanceSwitch() {
        binding.switchView.setOnMoveTouchListener()
    }

    private fun observeViewModel() {
        with(viewModel) {
            observeWithViewLifecycle(restrictedEvent) {
                // Passing true pops POP_UP_TO_DESTINATION itself as well as every destination
                // above it.
                findNavController().popBackStack(Constants.POP_UP_TO_DESTINATION, true)
            }
            observeWithViewLifecycle(netLossEvent) {
                // With no host the ?. call skips close, so the event has no effect.
                getWinCheckHost()?.close()
            }
            observeWithViewLifecycle(infoEvent) { url ->
                tracker.trackEvent(GenericEvent("button", "click", label = url))
            }
            observeWithViewLifecycle(widgetEvent) { deepLink ->
                findNavController().tryNavigate(deepLink)
            }
            observeWithViewLifecycle(navigationEvent) {
                getWinCheckHost()?.openBalance()
            }
            observeWithViewLifecycle(dialogEvent) {
                getWinCheckHost()?.logout()
            }
        }
    }
}
