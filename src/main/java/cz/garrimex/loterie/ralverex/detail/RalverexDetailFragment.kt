/*
 * Shows a game page inside a WebView and wires it to RalverexViewModel, which supplies both the
 * page settings and one-shot events. If the device has no WebView package, onCreateView makes no
 * view and leaves at once. Otherwise onViewCreated prepares the WebView and subscribes to the view
 * model. Each settings emission sets the screen orientation, builds a fresh WebViewController and
 * loads the page. The other event streams close this screen, open links or hand control to the
 * surrounding host.
 */
package cz.garrimex.loterie.ralverex.detail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.errors2.GameDetailProvider
import app.integration.interactor.observeEvents
import browser.openLink
import androidx.webkit.WebViewCompat
import com.google.android.material.snackbar.Snackbar
import app.defaults.adjustActionBarForOrientation
import common.bindTo
import app.defaults.setUp
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ralverex.RalverexConfiguration
import cz.garrimex.loterie.R
import app.ralverex.detail.RalverexSettings
import app.ralverex.detail.RalverexViewModel
import host.getDecimalControllerOrWinCheckHost
import hostpage.internal.HostPageConfig
import hostpage.internal.WebViewController
import javax.inject.Inject
import app.delegate.GamesJsEventHandler
import ralverex.detail.Orientation
import app.snackbar.makeSnackbar
import app.tracking4.DefaultTracker

class RalverexDetailFragment : BaseRalverexDetailFragment() {

    private val viewModel by viewModels<RalverexViewModel>()
    @Inject lateinit var ralverexConfiguration: RalverexConfiguration
    @Inject lateinit var tracker: DefaultTracker
    /**
     * Calls requireView, so reading it outside the fragment's view lifetime throws; the !! throws
     * if the layout has no web_view id.
     */
    private val webView: WebView get() = requireView().findViewById<WebView>(R.id.web_view)!!

    /**
     * Assigned only in applySettings, so it must not be read before the first state emission.
     */
    private lateinit var hostPage: WebViewController

    /**
     * Together with the call in onViewCreated, this keeps the action bar matched to the first
     * orientation and to every later rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustActionBarForOrientation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        if (WebViewCompat.getCurrentWebViewPackage(requireContext()) == null) {
            // The snackbar is shown before popping so the user sees why the screen closed; because
            // null is returned, onViewCreated never runs and nothing touches the missing WebView.
            makeSnackbar(R.string.error_webview_not_available)
                .show()
            findNavController().popBackStackSafely()
            null
        } else {
            inflater.inflate(R.layout.fragment_ralverex_detail, container, false)
        }

    override fun onDestroyView() {
        // Runs before super so that the view is still there; loading a blank page stops the current
        // page before the view goes away. With no WebView, onCreateView made no view: nothing to stop.
        view?.findViewById<WebView>(R.id.web_view)?.loadUrl("about:blank")
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // make sure cookies are saved on stop
        CookieManager.getInstance().flush()
        viewModel.checkAndShowPrompt()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // setup WebView
        val webView = requireView().findViewById<WebView>(R.id.web_view)!!
        webView.setUp()
        webView.bindTo(viewModel)

        // Runs after setUp and bindTo, so the first state emission finds the WebView already
        // configured.
        observeViewModel()
        adjustActionBarForOrientation()
    }

    private fun applySettings(ralverexSettings: RalverexSettings) {
        // Set before either load path in the state observer, so the page's first requests can
        // already use third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        val pageConfig =
            buildPageConfig(ralverexSettings)
        // Runs on every state emission, so each emission replaces the previous controller with a
        // new one.
        hostPage = WebViewController(
            webView = webView,
            config = pageConfig,
        ).apply {
            // The handler is attached inside apply, before initialize, so events sent during
            // startup already reach the view model.
            eventHandler = GamesJsEventHandler(viewModel, ralverexSettings.isDebuggable)
        }
        hostPage.initialize(
            uri = ralverexSettings.ralverexId.toInt(),
            mode = ralverexSettings.mode,
            playerId = ralverexSettings.playerId,
            sessionToken = ralverexSettings.sessionToken,
        )
        // Sends one tracking event for each settings emission, not just once per screen.
        tracker.track(GameDetailProvider(ralverexSettings.gameCode, ralverexSettings.playerId))
    }

    private fun buildPageConfig(ralverexSettings: RalverexSettings) =
        HostPageConfig(
            baseUrl = ralverexConfiguration.hostpageApiUrl,
            init = mapOf(
                "appid" to ralverexConfiguration.appId,
                "appversion" to ralverexConfiguration.appVersionName,
                "playerid" to (ralverexSettings.playerId ?: ""),
            ),
            games = ralverexConfiguration.gameVerticalIds,
            showCloseBtn = true,
            cssResource = requireContext().getString(R.string.host_page_css_url),
        )

    /**
     * Written as a when expression with no else branch, so adding an Orientation value stops
     * compilation until it is mapped here.
     */
    private fun Orientation.toRequestedOrientation() = when (this) {
        Orientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Orientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Orientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    private fun observeViewModel() {
        observeEvents(viewModel, findNavController())
        // Closes this screen, then asks the host to go back; if there is no host, only the pop
        // happens.
        observeWithViewLifecycle(viewModel.loginEvents) {
            findNavController().popBackStackSafely()
            getDecimalControllerOrWinCheckHost()?.navigateBack()
        }
        observeNonNull(viewModel.state) { settings ->
            val orientation = settings.orientation.toRequestedOrientation()
            requireActivity().requestedOrientation = orientation
            // Must run before the else branch, since hostPage is assigned here and loadPage would
            // otherwise hit an uninitialized lateinit.
            applySettings(settings)
            // The new path loads the URL straight into the WebView with its headers, so the
            // controller is still built and initialized but loadPage is not called.
            if (settings.useNewSolution) {
                webView.loadUrl(settings.urlWithHeaders.url, settings.urlWithHeaders.headers)
            } else {
                hostPage.loadPage()
            }
        }
        // A long snackbar explains the failure before the screen is closed.
        observeWithViewLifecycle(viewModel.errorEvents) {
            makeSnackbar(R.string.external_window_error_msg, Snackbar.LENGTH_LONG).show()

            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle(viewModel.urlEvents) {
            requireContext().openLink(it)
        }
        observeWithViewLifecycle(viewModel.helpEvents) {
            // Uses navigateUp, not popBackStackSafely as the other exit paths do.
            findNavController().navigateUp()
        }
        // Refresh, close and session events are passed to the host, and each is ignored when no
        // host is found.
        observeWithViewLifecycle(viewModel.refreshEvents) {
            getDecimalControllerOrWinCheckHost()?.retry()
        }
        observeWithViewLifecycle(viewModel.closeEvents) {
            getDecimalControllerOrWinCheckHost()?.close()
        }
        observeWithViewLifecycle(viewModel.sessionEvents) {
            getDecimalControllerOrWinCheckHost()?.finish()
        }
        // Same steps as for login events: pop this screen, then let the host go back.
        observeWithViewLifecycle(viewModel.exitEvents) {
            findNavController().popBackStackSafely()
            getDecimalControllerOrWinCheckHost()?.navigateBack()
        }
    }

}
