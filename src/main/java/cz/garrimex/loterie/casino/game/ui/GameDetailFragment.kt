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
import callbacks.HostPageErrorCallback
import clipboard.copyText
import resultmessages.ErrorMessage
import ui.components.Progress
import app.defaults.adjustActionBarForOrientation
import extensions.applySettings
import extensions.attachUser
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.webview.chooser.FileChooser
import app.config.provider.getWinCheckHost
import hostpage.internal.HostPageConfig2
import hostpage.internal.WebViewController
import app.integration.interactor.observeEvents
import app.delegate.GamesJsEventHandler
import app.delegate.ScreenCallbacks
import modes.HostPageMode
import ralverex.detail.Orientation as ScreenOrientation
import session.SessionHelper
import app.snackbar.makeSnackbar
import strings.R
import theme.R as ThemeR

@Suppress("TooManyFunctions")
class GameDetailFragment : GameDetailHiltFragment() {

    private val viewModel by viewModels<GameViewModel>()

    private val fileChooser = FileChooser(this)

    private var webViewController: WebViewController? = null
    private var webView: WebView? = null

    /**
     * The when is exhaustive, so a new ScreenOrientation value will not compile until it is mapped
     * here.
     */
    private fun mapOrientation(orientation: ScreenOrientation) = when (orientation) {
        ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ScreenOrientation.SENSOR -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    @Composable
    override fun ComposeScreen() {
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
            is UiState.Failure -> ErrorMessage(uiState.throwable, modifier, retry = viewModel::onRetryClick)
            UiState.Loading -> Progress(modifier)
        }
    }

    @Composable
    private fun Content(uiState: UiState.Content, modifier: Modifier = Modifier) {
        // Keyed on orientation, so a new request is only made when the requested orientation
        // changes, not on every recomposition.
        LaunchedEffect(uiState.orientation) {
            requireActivity().requestedOrientation = mapOrientation(uiState.orientation)
        }

        // The factory builds the WebView once. The URL is loaded in update, so a new Content state
        // reuses the same view and loads its URL there.
        AndroidView(
            modifier = modifier.background(colorResource(id = ThemeR.color.content_background)),
            factory = { context -> createWebView(context, uiState) },
            update = { webView -> loadUrl(uiState, webView) }
        )
    }

    /**
     * The action bar is re-adjusted on every configuration change, such as after a rotation
     * requested above.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustActionBarForOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adjustActionBarForOrientation()
        observeEvents(this, viewModel, findNavController())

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
                copyToClipboard(it)
            }
        }
    }

    private fun onOpenMapAction() {
        getWinCheckHost()?.let { host ->
            host.openMap()
        }
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    private fun navigateBackAndClose() {
        // The back stack is popped even when no host is available; closeGame only runs if
        // getWinCheckHost returns one.
        findNavController().popBackStackSafely()
        getWinCheckHost()?.let { host -> host.closeGame() }
    }

    private fun showDialogAndNavigateBack() {
        makeSnackbar(
            view = this,
            messageRes = R.string.logged_in_url_error
        ).show()
        // The snackbar is shown before popping, while this fragment is still attached.
        findNavController().popBackStackSafely()
    }

    private fun onCloseAction() {
        getWinCheckHost()?.let { host -> host.close() }
    }

    private fun onRefreshAction() {
        getWinCheckHost()?.let { host -> host.refresh() }
    }

    private fun copyToClipboard(text: String) {
        requireContext().copyText(text)
    }

    @Suppress("LongMethod")
    private fun createWebView(context: Context, uiState: UiState.Content): WebView {
        return WebView(context).also { view ->
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            fileChooser.setWebView2(view)
            view.applySettings()
            view.attachUser(viewModel)
            // WebView rejects third-party cookies by default, so it is enabled per view for this
            // one.
            CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
            // Must run before initSession: it assigns webViewController, and while that is still
            // null the safe call below silently skips the session.
            configureWebView(view, uiState)

            webViewController?.initSession(
                gameId = uiState.id,
                playMode = uiState.playMode,
                playerId = uiState.playerId,
                token = uiState.token
            )

            // Kept so onPause, onResume and onDestroyView can reach the view created by Compose.
            webView = view
        }
    }

    private fun loadUrl(uiState: UiState.Content, webView: WebView) {
        webView.loadUrl(uiState.urlWithHeaders.url, uiState.urlWithHeaders.headers)
    }

    private fun configureWebView(webView: WebView, uiState: UiState.Content) {
        webViewController = WebViewController(
            webView = webView,
            config = createWebSettings()
        ).apply {
            setErrorCallback(object : HostPageErrorCallback {
                override fun onLoadFinished() {
                    // No special handling needed
                }
                override fun onSslError(error: SslError) {
                    viewModel.onSslError()
                }

                override fun onWebViewError(errorCode: Int) {
                    viewModel.onWebViewError(errorCode)
                }
            })
            setFilePathListener(this@GameDetailFragment::handleFilePath)
            // JavaScript events from the page are forwarded to the view model, which answers
            // through the events observed in onViewCreated.
            setGamesHandler(
                GamesJsEventHandler(
                    callbacks = object : ScreenCallbacks {
                        override fun onAuthUrl(accountId: String, token: String) {
                            viewModel.fetchAuthUrl(accountId, token)
                        }

                        override fun onStart() {
                            viewModel.requestConsent()
                        }

                        override fun onStop() {
                            viewModel.requestNavigate()
                        }

                        override fun onOpenGame() {
                            viewModel.openGame()
                        }

                        override fun onOpenIntegration() {
                            viewModel.openIntegration()
                        }

                        override fun onDestroyView() {
                            viewModel.triggerReload()
                        }

                        override fun onReloadGame() {
                            viewModel.reemitGameResponse()
                        }
                    },
                    enableLogging = uiState.enableLogging
                )
            )
        }
    }

    private fun handleFilePath(filePathCallback: ValueCallback<Array<Uri>>) {
        fileChooser.apply {
            // The callback is stored before the chooser opens so the picked files can be delivered
            // back to the page.
            setFilePathCallback(filePathCallback)
            showChooser()
        }
    }

    private fun createWebSettings(): HostPageConfig2 {
        return HostPageConfig2(
            userId = "",
            userName = "",
            applicationVendor = "",
            allowedModes = listOf(HostPageMode.INSTANT),
            disableDarkMode = false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null leaves the fragment without a view, so onViewCreated and its event
        // observers never run for a logged-out user.
        return if (SessionHelper.getLoggedUser(requireContext()) != null) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            makeSnackbar(
                view = this,
                messageRes = R.string.cant_load_games_not_logged_in
            ).show()
            findNavController().popBackStackSafely()
            null
        }
    }

    override fun onDestroyView() {
        // Cookies are flushed to storage before the view is cleared and destroyed, so they outlive
        // this screen.
        webView?.let { view ->
            val cookieManager = CookieManager.getInstance()
            cookieManager.flush()

            view.apply {
                clearHistory()
                clearCache(true)
                clearFormData()
                clearSslPreferences()
                // destroy() comes last; the clear calls above are not valid on a destroyed
                // WebView.
                destroy()
            }
        }
        // Nulled so onPause/onResume after view teardown do not call into a destroyed WebView.
        webView = null
        webViewController = null

        // super runs last so the view is torn down before the fragment's view lifecycle ends.
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.observeLoginState()
    }
}
