/*
 * Shows a web page inside Compose content and sends the system back button through the page
 * history first, then the navigation stack. The URL and headers come from the view model's state.
 * The factory stores the created WebView in a field and onRelease clears it, so the back callback
 * registered in onCreate can only step back through pages while a WebView exists. Once the view is
 * created, view model events are observed with a callback that opens the PDF destination for a
 * given url.
 */
package cz.garrimex.loterie.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import common.R as commonR
import app.defaults.addInteractor
import app.defaults.configureSettings
import app.defaults.enableCookies
import app.defaults.navigateToDirections
import app.defaults.popBackStackSafely
import app.integration.interactor.observeEvents
import webview.WebViewViewModel

class WebViewFragment : WebViewFragmentBase() {

    val viewModel by viewModels<WebViewViewModel>()

    /**
     * Set only between the factory and onRelease and null otherwise, so a back press then falls
     * through to the navigation stack.
     */
    private var webView: WebView? = null
    private var backCallback: OnBackPressedCallback? = null

    @Composable
    override fun composeContent() {
        // AndroidView runs its factory only when the view is first created, so the page loads from
        // the state value at that moment; later emissions do not reload it.
        val args by viewModel.state.collectAsStateWithLifecycle()
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                    // An empty client keeps link clicks loading inside this WebView instead of
                    // handing them to another app.
                    webViewClient = object : WebViewClient() {}
                    webChromeClient = WebChromeClient()

                    enableCookies()
                    settings.configureSettings()
                    addInteractor(viewModel)

                    // Loading comes after cookies, settings and the interactor are set up, so the
                    // first request already uses them.
                    loadUrl(args.url, args.headers)
                    webView = this
                }
            },
            modifier = Modifier.background(colorResource(commonR.color.colorOnSurface)),
            onRelease = {
                webView = null
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner makes the callback active only while the fragment is
        // started and removes it when the fragment is destroyed.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            when {
                webView?.canGoBack() == true -> webView?.goBack()
                else -> findNavController().popBackStackSafely()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents(
            viewModel,
            findNavController(),
            { url -> findNavController().navigateToDirections(WebViewFragmentDirections.actionToPdf(url)) },
        )
    }
}
