/*
 * Hosts a web game in a WebView and links it to a view model in both directions. Navigation
 * arguments reach the view model in onCreate. Once the view exists, the shake sensor, WebView,
 * back handling and event observers are set up, and then onSubmit starts the flow. View model
 * events become navigation, host actions or JavaScript calls on the page's RychleKacky object. The
 * page calls back through the registered bridge.
 */
package cz.garrimex.loterie.rychlekacky

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.config.provider.getWinCheckHost
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.addInteractor
import app.defaults.configureSettings
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.integration.interactor.observeEvents
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import app.quickgame.web.RychleKackyFragmentArgs
import app.quickgame.web.RychleKackyViewModel
import app.quickgame.web.WebBridge
import app.quickgame.web.showRychleKackyError
import sensors.shake.ShakeDetector
import sensors.shake.ShakeLifecycleObserver
import app.state.ErrorPresentation
import app.state.OutageState
import app.toolbar.openExternalLink

@AndroidEntryPoint
class RychleKackyFragment :
    RychleKackyHiltFragmentBase<RychleKackyViewModel>(R.layout.fragment_rychle_kacky, RychleKackyViewModel::class) {

    private val navArgs: RychleKackyFragmentArgs by navArgs()

    private var shakeDetector: ShakeDetector? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so the view model already holds the navigation values when
        // onViewCreated calls onSubmit; onPageStarted later clears them.
        viewModel.stakeAndDuration = navArgs.stakeAndDuration
        registerBackCallback()
    }

    private var onBackPressedCallback: OnBackPressedCallback? = null

    private fun registerBackCallback() {
        // The callback is registered disabled and tied to the fragment's lifecycle; once
        // onViewCreated enables it, back presses go to the page's onClose instead of popping the
        // fragment.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            binding.webView.loadUrl("javascript:RychleKacky.onClose()")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setHandler(ErrorPresentation(requireContext()))

        setupShakeDetector()
        setupWebView()
        // Enabled only after setupWebView, because the callback calls into binding.webView.
        onBackPressedCallback?.isEnabled = true
        observeState()
        initErrorView()
        // Runs after observeState, so the observers are already attached when it starts the flow.
        viewModel.onSubmit()
        observeEvents(viewModel, findNavController())
    }

    private fun initErrorView() {
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                showRychleKackyError(onClick = viewModel::onRetry)
            }
        }
    }

    private fun observeState() {
        observeWithViewLifecycle(viewModel.errorEvent) { getWinCheckHost()?.primaryAction() }
        observeWithViewLifecycle(viewModel.urlEvent) { requireActivity().openExternalLink(it) }
        observeWithViewLifecycle(viewModel.closeEvent) { findNavController().popBackStackSafely() }
        observeWithViewLifecycle(viewModel.refreshEvent) { getWinCheckHost()?.openDeposit() }
        observeWithViewLifecycle(viewModel.drawEvent) { binding.webView.loadUrl(it) }
        observeWithViewLifecycle(viewModel.syndicateEvent) {
            binding.webView.loadUrl("javascript:RychleKacky.onShake()")
        }
        observeWithViewLifecycle(viewModel.purchaseEvent) {
            // The value is inserted as-is as the JavaScript argument, so a balance of 150 becomes
            // javascript:RychleKacky.setBalance(150).
            val jsCommand = String.format(".setBalance(%s)", it.toString())
            binding.webView.loadUrl("javascript:RychleKacky$jsCommand")
        }
        observeWithViewLifecycle(viewModel.resultEvent) {
            // %d needs an integral value; a value of 1234 yields
            // javascript:RychleKacky.setLoginTimestamp(1234).
            val jsCommand = String.format(".setLoginTimestamp(%d)", it)
            binding.webView.loadUrl("javascript:RychleKacky$jsCommand")
        }
    }

    private fun setupShakeDetector() {
        shakeDetector = ShakeDetector(
            context = requireContext(),
            shakeListener = object : ShakeDetector.ShakeListener {
                override fun onShake(force: Float) {
                    // A force at or below 700 is ignored; a force of 750 vibrates for
                    // VIBRATE_DURATION and requests the syndicate event, which observeState
                    // forwards to the page as onShake.
                    if (force > 700f) {
                        (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VIBRATE_DURATION)
                        viewModel.requestSyndicate()
                    }
                }

                // Without an accelerometer the game goes on without its shake.
                override fun onStartFailed() = Unit
            }
        )

        // The observer is bound to the view lifecycle, so the detector follows the view rather
        // than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(ShakeLifecycleObserver(shakeDetector))
    }

    private fun setupWebView() {
        binding.webView.apply {
            // Starts invisible so the page appears only through the fade-in in onPageStarted.
            alpha = 0f

            with(settings) {
                configureSettings()
            }

            addInteractor(viewModel)
            // Name under which the web game looks up the native bridge
            addJavascriptInterface(WebBridge(viewModel), "RychleKackyItegration")

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Runs on every page start, so the stake and duration from navArgs are dropped
                    // once any page begins loading.
                    viewModel.clearStakeAndDuration()

                    alpha = 0f
                    // Each page start resets the fade: after 1500 ms the view goes from 0 to 1
                    // over ANIMATION_DURATION (1000 ms), so it is fully visible about 2.5 s after
                    // loading begins.
                    animate()
                        .setStartDelay(1500L)
                        .setDuration(ANIMATION_DURATION)
                        .alpha(1f)
                        .start()
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)

                    // This callback also fires for failed subresources, so only a failed main page
                    // puts the ticket into the outage state.
                    if (request.isForMainFrame) {
                        viewModel.ticketHolder.setState(OutageState.instance)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * 200 ms as a Long in milliseconds, the form Vibrator.vibrate takes.
         */
        private val VIBRATE_DURATION = 200.milliseconds.inWholeMilliseconds
        /**
         * 1000 ms, the length of the fade-in after the start delay.
         */
        private val ANIMATION_DURATION = 1.seconds.inWholeMilliseconds
    }
}
