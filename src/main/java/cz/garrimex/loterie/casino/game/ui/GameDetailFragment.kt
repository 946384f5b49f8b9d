/*
 * Shows a game page inside a WebView and drives it from GameViewModel's uiState: Loading shows
 * progress, Fail shows an error with retry, and Content builds the WebView once and loads the
 * state's URL with headers. Page callbacks from the WebViewController go to the view model, and
 * the events the view model emits come back through onViewCreated as navigation or as calls on the
 * host from getWinCheckHost. The webView and webViewController fields hold the live view and its
 * controller between createWebView and onDestroyView, which clears and destroys the view and nulls
 * both. Without a session, onCreateView returns no view and leaves the screen.
 */
package cz.garrimex.loterie.casino.game.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import hostpage.callbacks.HostPageErrorCallback
import ui.components.ErrorMessage
import ui.components.Progress
import app.defaults.adjustActionBarForOrientation
import app.defaults.setUp
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.webview.chooser.FileChooser
import host.getDecimalControllerOrWinCheckHost as getWinCheckHost
import hostpage.internal.HostPageConfig
import hostpage.internal.WebViewController
import app.integration.interactor.observeEvents
import app.delegate.GamesJsEventHandler
import app.delegate.ScreenCallbacks
import ralverex.detail.Orientation as ScreenOrientation
import app.session.SessionProvider
import app.snackbar.makeSnackbar
import cz.garrimex.loterie.R

@Suppress("TooManyFunctions")
class GameDetailFragment : GameDetailHiltFragment() {

    private val viewModel by viewModels<GameViewModel>()

    /**
     * Built when the fragment is constructed; its webView is set in createWebView and its callback
     * in handleFilePath, so it can only open a chooser once a view exists.
     */
    private val fileChooser = FileChooser(this)

    /**
     * Both fields are nullable because they live only from createWebView to onDestroyView; every
     * use goes through ?., so calls outside that window do nothing.
     */
    private var webViewController: WebViewController? = null
    private var webView: WebView? = null

    /**
     * The when covers all three values with no else branch, so a new ScreenOrientation value stops
     * this from compiling; for example, LANDSCAPE becomes SCREEN_ORIENTATION_LANDSCAPE.
     */
    private fun mapOrientation(orientation: ScreenOrientation) = when (orientation) {
        ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ScreenOrientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    @Composable
    override fun composeContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state changes made in the background are picked up on return.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ContentWrapper(
            uiState = uiState,
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Composable
    private fun ContentWrapper(uiState: UiState, modifier: Modifier = Modifier) {
        when (uiState) {
            is UiState.Content -> Content(uiState, modifier)
            is UiState.Fail -> ErrorMessage(uiState.throwable, onRetry = viewModel::retry, modifier = modifier)
            UiState.Loading -> Progress(modifier)
        }
    }

    @Composable
    private fun Content(uiState: UiState.Content, modifier: Modifier = Modifier) {
        // Keyed on orientation, so the activity's requested orientation is set again only when
        // that value changes, not on every recomposition.
        LaunchedEffect(uiState.orientation) {
            requireActivity().requestedOrientation = mapOrientation(uiState.orientation)
        }

        // factory runs once for this AndroidView and creates and initializes the controller from
        // the first Content state; update runs after it and again when recomposition brings a new
        // state, so each new state reloads its URL.
        AndroidView(
            modifier = modifier.background(colorResource(id = R.color.casino_game_background)),
            factory = { context -> createWebView(context, uiState) },
            update = { webView -> loadUrl(uiState, webView) }
        )
    }

    /**
     * Keeps the action bar matched to orientation when the activity handles the change itself and
     * is not recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustActionBarForOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adjustActionBarForOrientation()
        // Every handler below is bound to the view lifecycle through observeWithViewLifecycle, so
        // events arrive only while a view exists.
        observeEvents(viewModel, findNavController())

        with(viewModel) {
            observeWithViewLifecycle(consentEvent) {
                onOpenMapAction()
            }
            observeWithViewLifecycle(openGameEvent) {
                navigateBack()
            }
            observeWithViewLifecycle(loginEvent) {
                navigateBackAndClose()
            }
            observeWithViewLifecycle(closeEvent) {
                showDialogAndNavigateBack()
            }
            observeWithViewLifecycle(navigateEvent) {
                onCloseAction()
            }
            observeWithViewLifecycle(reloadEvent) {
                onRefreshAction()
            }
            observeWithViewLifecycle(errorEvent) {
                // The event payload is turned into text with toString before it is copied.
                copyToClipboard(it)
            }
        }
    }

    private fun onOpenMapAction() {
        // With no host returned, the event is ignored.
        getWinCheckHost()?.let { host ->
            host.finish()
        }
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    private fun navigateBackAndClose() {
        // The back stack is popped even when no host is available; navigateBack only runs if
        // getWinCheckHost returns one.
        findNavController().popBackStackSafely()
        getWinCheckHost()?.let { host -> host.navigateBack() }
    }

    private fun showDialogAndNavigateBack() {
        // The snackbar is made and shown before the back stack is popped.
        makeSnackbar(R.string.logged_in_url_error).show()
        findNavController().popBackStackSafely()
    }

    private fun onCloseAction() {
        getWinCheckHost()?.let { host -> host.close() }
    }

    private fun onRefreshAction() {
        getWinCheckHost()?.let { host -> host.reload() }
    }

    /**
     * Accepts Any and copies its toString form.
     */
    private fun copyToClipboard(text: Any) {
        clipboard.copyToClipboard(requireActivity(), text.toString())
    }

    @Suppress("LongMethod")
    private fun createWebView(context: Context, uiState: UiState.Content): WebView {
        return WebView(context).also { view ->
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The chooser must have the view before any file request reaches handleFilePath.
            fileChooser.webView = view
            view.setUp()
            // Third-party cookies are allowed only for this view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
            // configureWebView assigns webViewController; if it ran after initialize, the ?. call
            // would skip initialization.
            configureWebView(view, uiState)

            webViewController?.initialize(
                uri = uiState.id,
                mode = uiState.playMode,
                playerId = uiState.playerId,
                sessionToken = uiState.token
            )

            // Kept so that onPause, onResume and onDestroyView can reach the view.
            webView = view
        }
    }

    private fun loadUrl(uiState: UiState.Content, webView: WebView) {
        // The headers from the state are sent with the page request.
        webView.loadUrl(uiState.urlWithHeaders.url, uiState.urlWithHeaders.headers)
    }

    private fun configureWebView(webView: WebView, uiState: UiState.Content) {
        // Each call replaces the controller held in the field; nothing here releases the previous
        // one.
        webViewController = WebViewController(
            webView = webView,
            config = createWebSettings()
        ).apply {
            errorCallback = object : HostPageErrorCallback {
                override fun onReady() {
                    // No special handling needed
                }
                override fun onSslError(error: SslError) {
                    viewModel.onSslError()
                }

                override fun onError(code: Int) {
                    viewModel.onWebViewError(code)
                }
            }
            fileChooserHandler = this@GameDetailFragment::handleFilePath
            // The callbacks only forward to the view model: a custom event fetches an auth URL
            // with its key and info, start requests consent, stop requests navigation, lobby opens
            // the game, chat is shown with null, destroy triggers a reload and reload re-emits the
            // game response.
            eventHandler =
                GamesJsEventHandler(
                    object : ScreenCallbacks {
                        override fun onCustomEvent(key: String?, customInfo: String?) {
                            viewModel.fetchAuthUrl(key, customInfo)
                        }

                        override fun onStart() {
                            viewModel.requestConsent()
                        }

                        override fun onStop() {
                            viewModel.requestNavigate()
                        }

                        override fun goToLobby() {
                            viewModel.openGame()
                        }

                        override fun onShowChat() {
                            viewModel.showChat(null)
                        }

                        override fun onDestroyView() {
                            viewModel.triggerReload()
                        }

                        override fun onReload() {
                            viewModel.reemitGameResponse()
                        }
                    },
                    uiState.enableLogging
                )
        }
    }

    /**
     * The WebView's callback is stored before the dialog opens, so the chooser's result answers
     * this request and replaces any earlier pending callback.
     */
    private fun handleFilePath(filePathCallback: ValueCallback<Array<Uri>>) {
        fileChooser.apply {
            this.filePathCallback = filePathCallback
            showChooserDialog()
        }
    }

    // The page is loaded from the game's own link (loadUrl), never from the host page's address: the controller
    // carries the page's events, errors and file inputs only.
    private fun createWebSettings(): HostPageConfig {
        return HostPageConfig(
            baseUrl = "",
            init = emptyMap(),
            games = emptyList(),
            showCloseBtn = false,
            cssResource = ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null gives the fragment no view, so onViewCreated is not called and the
        // WebView is never built.
        return if (SessionProvider.getSession(requireContext()) != null) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            makeSnackbar(R.string.cant_load_games_not_logged_in).show()
            findNavController().popBackStackSafely()
            null
        }
    }

    override fun onDestroyView() {
        webView?.let { view ->
            val cookieManager = CookieManager.getInstance()
            // Cookies are written to storage before the view is destroyed.
            cookieManager.flush()

            view.apply {
                clearHistory()
                // true also clears the disk cache, not just memory.
                clearCache(true)
                clearFormData()
                clearSslPreferences()
                // destroy comes last because the view must not be used after it.
                destroy()
            }
        }
        // Nulling both fields makes later onPause and onResume calls do nothing.
        webView = null
        webViewController = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's extra processing while the fragment is not in the foreground;
        // onResume below restarts it.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so login state is observed again each time the screen returns to
        // the foreground.
        viewModel.observeLoginState()
    }
}
