/*
 * Shows a Compose screen around a single WebView whose URL, headers and reload flag come from the
 * view model's UI state. Page loads, navigation events and a result URL from the cash deposit
 * screen are passed to the view model. The view model's events in turn open another web view
 * screen, show a snackbar and go back, or refresh the status bar. On pause the WebView's state is
 * saved into the view model, and a recreated WebView restores that state instead of loading the
 * URL again.
 */
package cz.garrimex.loterie.funpark.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import cz.garrimex.loterie.webview.bottomsheet.WebViewUseCase

import design.R as DesignR
import app.defaults.configureSettings as applyDefaultSettings
import app.defaults.addInteractor as attachEventListener
import app.defaults.popBackStackSafely as navigateBack
import app.defaults.navigateToDirections as navigateSafe
import app.defaults.observeWithViewLifecycle as observeEvent
import app.defaults.observeBackStackResult as observeResult
import app.defaults.setBackgroundColorRes as setupWebView
import host.statusBarViewModel
import app.snackbar.makeSnackbar as createMessage
import app.integration.interactor.observeEvents as collectNavigationEvents
import verification.ComposeFragment as BaseComposeFragment

class FunParkFragment : BaseComposeFragment(){
    private val viewModelDelegate by viewModels<FunParkViewModel>()
    /**
     * Set by the AndroidView factory and cleared in onRelease. The back and forward actions and
     * saveWebViewState use it, and do nothing while it is null.
     */
    private var webView: WebView? = null

    @Composable
    override fun ComposeScreen() {
        // Collects the UI state only while the lifecycle is active, so the screen recomposes with
        // each new state value.
        val state = toUiState(viewModelDelegate.uiState.collectAsStateWithLifecycle())
        ScaffoldFunPark(
            state = state,
            contentWebView = { webRequest ->
                WebViewContent(
                    request = webRequest,
                    onWebViewUpdated = remember(viewModelDelegate) {
                        // Remembered with the view model as key, so the same function reference is
                        // passed on every recomposition.
                        viewModelDelegate::onWebViewUpdated
                    })
            },
            canGoBack = { webView?.goBack() },
            canGoForward = { webView?.goForward() },
        )
    }

    private fun toUiState(state: State<ScaffoldFunParkUiState>): ScaffoldFunParkUiState {
        return state.value
    }

    @Composable
    private fun WebViewContent(
        request: ScaffoldFunParkUiState.WebRequest,
        onWebViewUpdated: () -> Unit
    ) {
        AndroidView(
            modifier = Modifier
                .background(colorResource(DesignR.color.background)),
            factory = { context ->
                WebView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            // Ignore the blank page loaded when the WebView is released.
                            if (url == "about:blank") return

                            // canGoBack comes from the stored field, not the view parameter. It is
                            // false when the field is still null.
                            viewModelDelegate.onPageFinished(url, canGoBack = webView?.canGoBack() == true)
                        }
                    }
                    webChromeClient = WebChromeClient()
                    attachEventListener(viewModelDelegate.interactor)
                    setupWebView()
                    this.settings.applyDefaultSettings()
                    // A saved state wins over the request. The request URL is loaded only when the
                    // view model holds no saved state, so returning to the screen keeps history
                    // and scroll position.
                    val state = viewModelDelegate.webViewState
                    if (state != null) {
                        this.restoreState(state)
                    } else {
                        loadUrl(request.urlRequest.url, request.urlRequest.headers)
                    }
                    webView = this
                }
            },
            update = {
                if (request.shouldReload) {
                    // update runs on each recomposition, but reloads only when shouldReload is
                    // set. It then calls onWebViewUpdated so the view model knows the reload was
                    // done.
                    webView?.loadUrl(request.urlRequest.url, request.urlRequest.headers)
                    onWebViewUpdated.invoke()
                }
            },
            onRelease = {
                webView?.loadUrl("about:blank")
                webView?.destroy()
                webView = null
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation events coming from the interactor attached to the WebView are carried out by
        // this fragment's nav controller.
        collectNavigationEvents(viewModelDelegate.interactor, findNavController())
        // A "RESULT_URL" string set by the cash deposit destination is forwarded to the view
        // model.
        observeResult(
            cz.garrimex.loterie.navigation.host.R.id.cashDepositFragment,
            "RESULT_URL"
        ) { url: String ->
            viewModelDelegate.onResultUrl(url)
        }
        observeEvent(
            viewModelDelegate.openUrlEvent,
            ::openUrl
        )
        // The boolean only decides whether a snackbar is shown. The back stack is popped in both
        // cases.
        observeEvent(viewModelDelegate.closeEvent) { showMessage ->
            if (showMessage) {
                createMessage(cz.garrimex.loterie.navigation.host.R.string.fun_park_closed).show()
            }
            findNavController().navigateBack()
        }

        observeEvent(viewModelDelegate.statusBarUpdateEvent){
            // Does nothing if no status bar view model is available.
            statusBarViewModel()?.refresh()
        }
    }

    private fun openUrl(url: String) {
        // Opens the URL in a separate web view destination tagged with the FUN_PARK use case.
        val directions = FunParkFragmentDirections.actionToWebView(
            url,
            WebViewUseCase.FUN_PARK
        )
        findNavController().navigateSafe(directions)
    }

    private fun saveWebViewState() {
        webView?.let { webView ->
            val state = Bundle()
            webView.saveState(state)
            // Only runs when a WebView exists.
            viewModelDelegate.storeWebViewState(state)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving on each pause gives the factory a state to restore when the view is recreated.
        saveWebViewState()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, including a return from another screen.
        viewModelDelegate.onScreenStarted()
    }

    private companion object
}
