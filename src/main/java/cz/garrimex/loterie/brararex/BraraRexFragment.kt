/*
 * Shows a web page in a WebView driven by the view model's state flow: Loading shows a progress
 * indicator, and Content builds a WebView that either restores a saved Bundle or loads the state's
 * URL with its headers. When the composable leaves composition, the WebView's state is written
 * into a saveable Bundle so a rebuilt view can restore it. Links emitted by the view model become
 * deep-link navigation, and the screen layout is reapplied on resume and on every configuration
 * change.
 */
package cz.garrimex.loterie.brararex

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.brararex.HiltBraraRexFragment
import ui.components.Progress
import app.defaults.adjustActionBarForOrientation
import app.defaults.applyRootViewInsets
import app.defaults.configureSettings
import app.defaults.addInteractor
import app.defaults.setBackgroundColorRes
import app.defaults.hideSoftKeyboard
import app.defaults.navigateToDeepLink
import app.defaults.toggleFullscreenByOrientation
import app.integration.interactor.observeEvents

internal class BraraRexFragment : HiltBraraRexFragment() {

    private val viewModel: BraraRexViewModel by viewModels()

    /**
     * State is collected with lifecycle awareness, so collection stops while the fragment is below
     * the started state.
     */
    @Composable
    override fun composeContent(): Unit =
        StateWrapper(viewModel.getStateFlow().collectAsStateWithLifecycle().value, Modifier.fillMaxSize())

    @Composable
    private fun StateWrapper(state: BraraRexState, modifier: Modifier = Modifier): Unit = when (state) {
        is BraraRexState.Loading -> Progress(modifier)
        is BraraRexState.Content -> state.Content(modifier)
    }

    @Composable
    private fun BraraRexState.Content.Content(
        modifier: Modifier = Modifier,
        @ColorRes backgroundColor: Int = res.R.color.white
    ) {
        // The Bundle lives in rememberSaveable so it survives recreation, while the WebView
        // reference is plain remember because the view itself is rebuilt each time.
        val bundleState = rememberSaveable { mutableStateOf<Bundle?>(null) }
        val webViewState = remember { mutableStateOf<WebView?>(null) }

        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Fixes text zoom at 100 percent so the page's text size does not scale with
                    // the WebView's zoom setting.
                    settings.textZoom = 100
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webViewClient = BraraRexWebViewClient()
                    webChromeClient = WebChromeClient()

                    setBackgroundColorRes(backgroundColor)
                    settings.configureSettings()
                    addInteractor(viewModel)

                    // Records the instance so WebViewStateSaver can save it when this composable
                    // is disposed.
                    webViewState.value = this
                    val bundle = bundleState.value
                    // First composition has no Bundle and loads the URL; after a return with
                    // userHasChanged false, the saved history and page are restored instead;
                    // userHasChanged true forces a fresh load even when a Bundle exists.
                    if (bundle != null && !userHasChanged) {
                        restoreState(bundle)
                    } else {
                        loadUrl(urlWithHeaders.url, urlWithHeaders.headers)
                    }
                }
            },
            modifier = modifier.background(colorResource(backgroundColor))
        )
        // Keeps the WebView state so it can be restored when the view is recreated
        DisposableEffect(Unit) {
            // The Unit key makes the effect run once per entry into composition, and its dispose
            // runs on leaving, saving the WebView state.
            WebViewStateSaver(webViewState, bundleState)
        }
    }

    /**
     * Setting any WebViewClient makes the WebView open followed links itself rather than passing
     * them to another app.
     */
    private class BraraRexWebViewClient : WebViewClient()

    private class WebViewStateSaver(
        private val webViewState: MutableState<WebView?>,
        private val bundleState: MutableState<Bundle?>
    ) : DisposableEffectResult {

        /**
         * A new Bundle is created on each dispose; if no WebView was recorded, an empty but
         * non-null Bundle is stored, so the next factory call takes the restore branch.
         */
        override fun dispose() {
            val bundle = Bundle()
            webViewState.value?.saveState(bundle)
            bundleState.value = bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The block runs for each link emitted by the view model and navigates with options chosen
        // from the link's authority.
        observeEvents(viewModel, findNavController()) { link ->
            // Links to my tickets clear the back stack up to the graph's start destination
            val navOptions = Uri.parse(link).authority?.let {
                when (it) {
                    "my-tickets" -> NavOptions.Builder()
                        .setPopUpTo(findNavController().graph.startDestinationId, false)
                        .build()

                    else -> NavOptions.Builder().build()
                }
            } ?: NavOptions.Builder().build()
            findNavController().navigateToDeepLink(
                deepLink = link,
                activity = requireActivity(),
                navOptions
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard and clears the no-limits layout flag so later screens do not inherit
        // the fullscreen layout.
        activity?.hideSoftKeyboard(view = requireView())
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onResume() {
        super.onResume()
        // Lets the screen rotate according to the user's rotation setting.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        applyScreenLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyScreenLayout()
    }

    /**
     * Updates the action bar, root insets and fullscreen mode to match the current orientation.
     */
    private fun applyScreenLayout() {
        adjustActionBarForOrientation()
        applyRootViewInsets(rootView = requireView())
        toggleFullscreenByOrientation()
    }
}
