/*
 * Shows a web page in a bottom sheet built with Compose, using the URL and headers that the view
 * model supplies. The view model's state drives the content. While its urlWithHeaders is null, no
 * WebView exists. Once it is set, an AndroidView builds one WebView, passes each page start to the
 * view model, and keeps a reference so the scaffold's back and forward buttons can move through
 * the page history. When the view model emits a result URL, the fragment writes it to the previous
 * back stack entry under "RESULT_URL" and closes the sheet.
 */
package cz.garrimex.loterie.webview.bottomsheet

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.integration.interactor.observeEvents
import com.google.android.material.bottomsheet.BottomSheetDialog
import components.WebBottomSheetScaffold
import cz.garrimex.loterie.core.website.UrlWithHeaders
import app.defaults.addInteractor
import app.defaults.configureSettings
import app.defaults.popBackStackSafely
import app.defaults.setBackgroundColorRes
import extensions.observeFlow
import webcontent.BottomSheetWebViewModel
import webcontent.BottomSheetWebViewState
import webcontent.ComposeBottomSheetFragment

class BottomSheetWebView : ComposeBottomSheetFragment() {

    /**
     * Set in the AndroidView factory and cleared in onRelease; while null, the back and forward
     * clicks do nothing.
     */
    private var webView: WebView? = null

    private val viewModel: BottomSheetWebViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        Content(state, viewModel::onPageStarted)
    }

    @Composable
    private fun Content(
        state: BottomSheetWebViewState,
        onPageStarted: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        WebBottomSheetScaffold(
            onCloseClick = { findNavController().popBackStackSafely() },
            onBackClick = { webView?.goBack() },
            onForwardClick = { webView?.goForward() },
            modifier = modifier,
        ) {
            val urlWithHeaders = state.urlWithHeaders
            // Nothing is shown until the view model supplies a URL.
            if (urlWithHeaders != null) {
                WebViewContent(urlWithHeaders, onPageStarted)
            }
        }
    }

    @Composable
    private fun WebViewContent(
        urlWithHeaders: UrlWithHeaders,
        onPageStarted: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The factory runs only when the view is first created, and only the factory calls
        // loadUrl, so later changes to urlWithHeaders do not reload the page.
        AndroidView(
            factory = { context ->
                val webView = WebView(context)
                webView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // A null URL is passed on as an empty string.
                        onPageStarted(url ?: "")
                    }
                }
                webView.webChromeClient = WebChromeClient()
                webView.addInteractor(viewModel)
                webView.setBackgroundColorRes()
                webView.settings.configureSettings()
                webView.loadUrl(urlWithHeaders.url, urlWithHeaders.headers)
                this.webView = webView
                webView
            },
            modifier = modifier,
            onRelease = {
                // Stops the page before the view is dropped.
                webView?.loadUrl("about:blank")
                webView?.destroy()
                webView = null
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is not dragged: a drag on it scrolls the page.
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        observeEvents(viewModel, findNavController())
        observeFlow(viewModel.resultUrl) {
            // Stores the URL as the screen result and closes the sheet.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("RESULT_URL", it)
            // The sheet still closes when there is no previous entry, but then the URL is not
            // stored.
            findNavController().popBackStackSafely()
        }
    }

    companion object
}
