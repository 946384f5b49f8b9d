/*
 * Shows the link from LiveStreamLinkViewModel in a full-size WebView inside a Compose Scaffold and
 * lets the screen follow the device sensor's rotation. The AndroidView factory builds the WebView
 * once and keeps it in the webView field until Compose releases it. refreshWebLayout runs after
 * view creation and on each configuration change. It adjusts the action bar, root insets and
 * fullscreen mode for the current orientation.
 */
package cz.garrimex.loterie.lobby.stream

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.defaults.adjustActionBarForOrientation
import app.defaults.applyRootViewInsets
import app.defaults.configureSettings
import app.defaults.setBackgroundColorRes
import app.defaults.toggleFullscreenByOrientation
import app.lobby.fragment.HiltFragmentBase
import app.lobby.fragment.LiveStreamLinkViewModel
import theme.R

class LobbyStreamFragment : HiltFragmentBase() {

    private val viewModel by viewModels<LiveStreamLinkViewModel>()

    /**
     * Set by the AndroidView factory and cleared in onRelease; while it is null, refreshWebLayout
     * skips the inset step.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sensor orientation lets the activity rotate with the device, and each rotation reaches
        // onConfigurationChanged.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If composition has not built the WebView yet, only the action bar and fullscreen steps
        // take effect here.
        refreshWebLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshWebLayout()
    }

    @Composable
    override fun composeContent() {
        // The factory reads link.value only when it creates the WebView, and there is no update
        // block, so a later link value does not reload the page.
        val link = viewModel.getLink().collectAsStateWithLifecycle()
        Scaffold(
            topBar = {},
            content = {
                AndroidView(
                    modifier = Modifier
                        .padding(it)
                        .background(color = colorResource(R.color.background)),
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            // Setting any WebViewClient makes link navigation load inside this
                            // WebView instead of being handed to another app.
                            webViewClient = object : WebViewClient() {}
                            webChromeClient = WebChromeClient()

                            setBackgroundColorRes()

                            // Apply custom settings
                            settings.configureSettings()

                            // Load the URL
                            loadUrl(link.value)

                            // Kept so that refreshWebLayout can reapply insets to this view on
                            // later orientation changes.
                            webView = this
                        }
                    },
                    onRelease = {
                        webView = null
                    }
                )
            }
        )
    }

    private fun refreshWebLayout() {
        adjustActionBarForOrientation()
        // let runs applyRootViewInsets only when a WebView currently exists.
        webView?.let { applyRootViewInsets(it) }
        toggleFullscreenByOrientation()
    }
}
