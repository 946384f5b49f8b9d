/*
 * Shows a stream page in a WebView and keeps the screen in a fullscreen layout. onCreate lets the
 * activity follow the device sensor's orientation. onViewCreated loads the stream URL and then
 * applies the fullscreen layout. Every later configuration change applies that layout again.
 */
package cz.garrimex.loterie.lotteries.lobby.stream

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import eh.R
import gj.applyFullscreenInsets
import gj.applySettings
import gj.configure
import gj.resetFullscreen
import gj.setupFullscreen
import yj.appendParams
import zi.CoreConfig
import zi.ViewStyles
import zj.FragmentLobbyStreamBinding

class LobbyStreamFragment : BaseStreamViewModelFragment<FragmentLobbyStreamBinding, LobbyStreamViewModel>(
    R.layout.fragment_lobby_stream,
    LobbyStreamViewModel::class
) {

    /**
     * Must be assigned before onViewCreated runs, because loadStreamUrl reads it and a lateinit
     * property throws if it is read unset.
     */
    lateinit var coreConfig: CoreConfig

    private fun loadStreamUrl() {
        binding.webView.apply {
            configure(ViewStyles.DEFAULT)
            settings.apply {
                applySettings()
            }
            // Setting a plain WebViewClient makes the WebView load followed links itself instead
            // of handing them to another app.
            webViewClient = WebViewClient()
            // Starts from the stream_url string resource and appends the query parameters from
            // coreConfig.params().
            val streamUri = Uri.parse(getString(R.string.stream_url))
                .buildUpon()
                .appendParams(coreConfig.params())
                .build()
                .toString()
            loadUrl(streamUri)
        }
    }

    /**
     * The three helpers always run in this order. The same sequence runs on view creation and on
     * every configuration change, so binding.root gets its insets again after a rotation.
     */
    private fun applyFullscreenLayout() {
        setupFullscreen()
        applyFullscreenInsets(binding.root)
        resetFullscreen()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFullscreenLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before any view exists, and it changes the orientation setting
        // of the whole host activity.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadStreamUrl()
        applyFullscreenLayout()
    }
}
