/*
 * Shows a web page from the view model's URL and headers inside a WebView hosted in Compose, under
 * a top bar with a leave button plus web back and forward buttons. The composable collects
 * webState and creates the WebView only once urlWithHeaders is non-null. The factory builds,
 * configures and loads the view, then keeps it in the webView field so the bar buttons can drive
 * its history. When the AndroidView is released, clearWebView blanks and destroys that stored
 * instance and drops the reference. onCreate styles the fragment as a frameless dialog with its
 * own theme.
 */
package cz.garrimex.loterie.casino.bridge.ui

import android.content.Context
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.core.website.UrlWithHeaders
import app.defaults.WebViewDefaults
import app.defaults.applyDefaults
import cz.garrimex.loterie.R
import app.defaults.popBackStackSafely
import app.renverio.web.RenveRioWebViewModel

class RenveRioWebFragment : CasinoBridgeHiltFragment() {

    /**
     * Set by createWebView and cleared by clearWebView; the top bar buttons read it, so they do
     * nothing while no page exists.
     */
    private var webView: WebView? = null

    private val viewModel by viewModels<RenveRioWebViewModel>()

    @Composable
    override fun composeContent() {
        // Each new state recomposes the Scaffold, so the WebView is added once a URL arrives.
        val state = viewModel.webState.collectAsStateWithLifecycle()
        val topBarBackgroundColor = colorResource(id = R.color.garrimex_hry_web_top_bar_background)
        Scaffold(
            modifier = Modifier.fillMaxSize().background(topBarBackgroundColor),
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = "")
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                findNavController().popBackStackSafely()
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_back_24dp),
                                    contentDescription = "Back"
                                )
                            }
                        )
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                webView?.goBack()
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_back_web_24dp),
                                    contentDescription = stringResource(R.string.renverio_web_back),
                                    tint = Color.White,
                                )
                            }
                        )
                        IconButton(
                            onClick = {
                                webView?.goForward()
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_forwad_web_24dp),
                                    contentDescription = stringResource(R.string.renverio_web_forward),
                                    tint = Color.White,
                                )
                            }
                        )
                    }
                )
            },
            content = { padding ->
                val urlWithHeaders = state.value.urlWithHeaders
                if (urlWithHeaders != null) {
                    // Composed only while urlWithHeaders is non-null; with no update block given,
                    // later URL changes in state do not reload a view that already exists.
                    WebView(
                        headers = urlWithHeaders,
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxSize()
                    )
                }
            }
        )
    }

    @Composable
    private fun WebView(headers: UrlWithHeaders, modifier: Modifier = Modifier) {
        // onRelease hands cleanup to clearWebView when this view leaves composition.
        AndroidView(
            factory = { context ->
                createWebView(headers, context)
            },
            modifier = modifier,
            onRelease = ::clearWebView
        )
    }

    private fun createWebView(headers: UrlWithHeaders, context: Context): WebView {
        val view = WebView(context)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        view.webViewClient = WebViewClient()
        view.webChromeClient = WebChromeClient()
        view.applyDefaults()
        WebViewDefaults.applySettings(view.settings)
        // The header map goes with this initial request only, not with later navigations the page
        // makes.
        view.loadUrl(headers.url, headers.headers)
        // Stored so the top bar buttons and clearWebView act on this same instance.
        webView = view
        return view
    }

    // Blanks and destroys the page held by the fragment when the view leaves composition.
    private fun clearWebView(
        @Suppress("UNUSED_PARAMETER") view: WebView
    ) {
        // Replaces the current page with a blank one before destroy, so the old content stops
        // running.
        webView?.loadUrl("about:blank")
        webView?.destroy()
        // Cleared so the buttons no longer reach a destroyed view.
        webView = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog style must be set before the dialog is built, which is why it is applied here
        // in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RenveRioWebTheme)
    }
}
