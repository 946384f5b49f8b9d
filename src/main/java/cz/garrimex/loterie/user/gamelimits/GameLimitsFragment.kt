/*
 * Shows the game limits page in a WebView once the view model supplies its address and headers,
 * and turns back presses and view model events into navigation. AndroidView's factory builds the
 * WebView once and stores it in a field, so the back callback from onCreate can step through web
 * history before popping the fragment; onRelease clears that field. onViewCreated wires the shared
 * event observer, which sends PDF requests to the PDF destination, and pops the back stack on each
 * item from viewModel.events.
 */
package cz.garrimex.loterie.user.gamelimits

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import app.defaults.WebViewDefaults
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.integration.interactor.observeEvents
import app.talviren.TalviRenViewModel
import app.res2.ColorIds
import cz.garrimex.loterie.core.website.UrlWithHeaders

internal class GameLimitsFragment : GameLimitsFragmentBase() {
    val viewModel by viewModels<TalviRenViewModel>()

    // We need to keep reference on WebView
    private var webView: WebView? = null
    private var backCallback: OnBackPressedCallback? = null

    @Composable
    override fun composeContent() {
        val gameLimitsUrl by viewModel.gameLimitsUrl.collectAsStateWithLifecycle()
        // Nothing is shown until the address arrives; the !! is needed because a delegated
        // property cannot be smart-cast after the null check.
        if (gameLimitsUrl != null) {
            GameLimitsWebView(gameLimitsUrl!!)
        }
    }

    @Composable
    private fun GameLimitsWebView(gameLimitsUrl: UrlWithHeaders) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    webViewClient = GameLimitsWebViewClient()
                    webChromeClient = WebChromeClient()

                    WebViewDefaults.initialize(this)
                    WebViewDefaults.applySettings(this.settings)
                    WebViewDefaults.bindViewModel(this, viewModel)

                    // The page loads only inside the factory, which runs once, so a later change
                    // of gameLimitsUrl does not reload a WebView that already exists.
                    loadUrl(gameLimitsUrl.url, gameLimitsUrl.headers)
                    this@GameLimitsFragment.webView = this
                }
            },
            modifier = Modifier.background(colorResource(ColorIds.webViewBackground)),
            onRelease = {
                webView = null
            },
        )
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    private class GameLimitsWebViewClient : WebViewClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Passing this as the owner ties the callback to the fragment's lifecycle, so it handles
         * back presses only while the fragment is started and is removed when the fragment is
         * destroyed.
         */
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            val webView = this@GameLimitsFragment.webView
            // The null check covers back presses before the WebView exists or after onRelease;
            // once there is no web history left, the fragment itself is popped.
            if (webView != null && webView.canGoBack()) {
                this@GameLimitsFragment.webView?.goBack()
            } else {
                navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents(
            viewModel,
            navController = findNavController(),
            onOpenPdf = {
                findNavController().navigateToDirections(
                    GameLimitsDirections.actionToPdf(url = it),
                )
            },
        )
        observeWithViewLifecycle(viewModel.events) {
            findNavController().popBackStackSafely()
        }
    }
}
