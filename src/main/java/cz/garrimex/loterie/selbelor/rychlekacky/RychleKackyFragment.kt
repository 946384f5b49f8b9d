/*
 * Hosts a game page in a WebView and links it to RychleKackyViewModel in both directions. Launch
 * parameters from the view model become a URL with login and stake query values, while balance
 * updates, shakes and back presses reach the page as javascript: URL calls. The page talks back
 * through a JavaScript interface object bound to the view model. onCreate initializes the view
 * model and adds a disabled back callback; onViewCreated sets up the shake detector and WebView,
 * enables the callback, binds observers, and only then reports the view as ready.
 */
package cz.garrimex.loterie.selbelor.rychlekacky

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import b10.NavigationIds
import cq.FragmentRychleKackyBinding
import gj.applyDefaults
import gj.attachViewModel
import gj.navigateBack
import app.defaults.navigateSafely
import m10.navigateToRoute
import pr.GameLaunchParams
import xj.WebViewConfig
import zp.LayoutIds
import hj.NavigationHandler
import hj.NavigationViewModel
import oj.copyToClipboard
import vj.ShakeDetector
import vj.ShakeLifecycleObserver

class RychleKackyFragment : ViewModelFragment<FragmentRychleKackyBinding, RychleKackyViewModel>(
    layoutId = LayoutIds.fragmentRychleKacky,
    viewModelClass = RychleKackyViewModel::class
), NavigationHandler {

    /**
     * Supplies launchData, which is passed to the view model in onCreate.
     */
    private val args: RychleKackyArgs by navArgs()

    /**
     * Stays null until setupShakeDetector runs in onViewCreated.
     */
    private var shakeDetector: ShakeDetector? = null

    private var backCallback: OnBackPressedCallback? = null

    /**
     * Builds the page address by appending query parameters to the URL in the launch parameters,
     * for example a stake of 20 and a duration of 60 add "stake=20&duration=60".
     */
    private fun GameLaunchParams.buildUrl(): String {
        return Uri.parse(url).buildUpon().run {
            // Add authentication tokens
            if (playerId != null && sessionToken != null) {
                appendQueryParameter("playerid", playerId)
                appendQueryParameter("sessionToken", sessionToken)
            }
            // stake must be read before the local duration below shadows the receiver's duration
            // property.
            val stake = duration?.stake
            val duration = duration?.duration
            // Add stake and duration only when both are set
            if (stake != null && duration != null) {
                // toInt drops any fractional part, so a stake of 20.5 is sent as "20".
                appendQueryParameter("stake", stake.toInt().toString())
                appendQueryParameter("duration", duration.toInt().toString())
            }
            build()
        }.toString()
    }

    /**
     * Turns view-model events into navigation, clipboard and WebView actions; a new urlChanged
     * value reloads the page with the URL built by buildUrl.
     */
    private fun bindViewModel() {
        viewModel.apply {
            // Navigation bindings
            observe(openHistory) {
                navigateSafely(
                    findNavController(),
                    NavigationIds.history
                )
            }
            // Copy combination
            observe(copyCombination) {
                copyToClipboard(
                    requireActivity(),
                    it
                )
            }
            observe(navigateUpEvent) { navigateBack(findNavController()) }
            observe(openDepositEvent) { navigateToRoute(findNavController(), "deposit") }
            // WebView bindings
            observe(urlChanged) { params -> binding.webView.loadUrl(params.buildUrl()) }

            observe(shake) {
                binding.webView.loadUrl("javascript:RychleKacky.onShake()")
            }
            observe(updateBalanceJsCall) {
                // The value is inserted as its toString text, so a balance of 150 calls
                // RychleKacky.setBalance(150) in the page.
                binding.webView.loadUrl("javascript:RychleKacky" + String.format(".setBalance(%s)", it.toString()))
            }
        }
    }

    /**
     * Creates the detector and ties it to the view lifecycle through ShakeLifecycleObserver, so
     * each new view gets its own detector.
     */
    private fun setupShakeDetector() {
        this.shakeDetector = ShakeDetector(requireContext(), object : ShakeDetector.Listener {
            @SuppressLint("MissingPermission")
            override fun onShake(force: Float) {
                // React only to strong shakes
                if (force > 700f) {
                    // A shake whose force is above 700 vibrates for 200 ms and notifies the view
                    // model; weaker shakes are ignored.
                    val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    v.vibrate(200L)
                    viewModel.onDeviceShaken()
                }
            }
        })
        viewLifecycleOwner.lifecycle.addObserver(ShakeLifecycleObserver(shakeDetector))
    }

    private fun setupWebView() {
        // The WebView starts fully transparent so the page is hidden until the fade-in below.
        binding.webView.let { webView ->
            webView.alpha = 0f
            webView.settings.apply {
                applyDefaults(this)
            }
            attachViewModel(webView, viewModel)
            // Add Javascript interface to webView
            webView.addJavascriptInterface(RychleKackyJsInterface(viewModel), "RychleKackyItegration")
            // On every page start the view model is told, and the WebView is hidden again, then
            // fades in over one second after a 1.5 second delay.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    viewModel.onPageStarted()
                    webView.alpha = 0f
                    webView.animate()
                        .setStartDelay(1500L)
                        .setDuration(1000L)
                        .alpha(1f)
                        .start()
                }
            }
        }
    }

    private fun registerBackCallback() {
        // Added disabled with the fragment as lifecycle owner; once enabled, back presses call the
        // page's onClose instead of the default back navigation.
        backCallback = requireActivity().onBackPressedDispatcher
            .addCallback(this, false) {
                binding.webView.loadUrl("javascript:RychleKacky.onClose()")
            }
    }

    override fun bindNavigation(navigationViewModel: NavigationViewModel, navController: NavController) {
        super<NavigationHandler>.bindNavigation(navigationViewModel, navController)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the launch data is already set when onViewReady is
        // called later.
        viewModel.initialize(args.launchData)
        registerBackCallback()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bind WebView config
        binding.setWebViewConfig(WebViewConfig(requireContext()))
        setupShakeDetector()
        setupWebView()
        // The back callback is turned on only after the WebView is set up, because its handler
        // loads a URL into that view.
        backCallback?.isEnabled = true
        bindViewModel()
        // Comes after bindViewModel so that events raised on readiness reach observers that are
        // already registered.
        viewModel.onViewReady()
        bindNavigation(viewModel, findNavController())
    }

    companion object
}
