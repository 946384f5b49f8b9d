/*
 * Shows a banner page in a WebView at the address from the navigation arguments, or leaves with a
 * snackbar when no network is active. Once the view exists, the model's event streams are wired to
 * navigation, reloads, URL loads and external links. The WebView gets a JavaScript bridge to the
 * model, and only then is the banner requested, so the model decides what the WebView loads.
 */
package cz.garrimex.loterie.ralverex.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.EscratchBannerBinding
import cz.garrimex.loterie.R
import toolbar.BannerToolbarState
import android.net.ConnectivityManager
import androidx.core.content.getSystemService
import app.defaults.configureSettings
import app.defaults.navigateToDirections
import app.defaults.popBackStackSafely
import app.defaults.setUp
import app.snackbar.makeSnackbar
import app.toolbar.openExternalLink

class RalverexBannerFragment : BaseFragment<EscratchBannerBinding, RalverexBannerViewModel>(
    layoutId = R.layout.fragment_ralverex_banner,
    vmClass = RalverexBannerViewModel::class
) {
    private val args: RalverexBannerFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        // With no active network this returns no view, so Android never calls onViewCreated and no
        // banner load starts; the snackbar and back-stack pop happen instead.
        return if (requireContext().getSystemService<ConnectivityManager>()?.activeNetwork == null) {
            makeSnackbar(R.string.ralverex_banner_offline).show()
            findNavController().popBackStackSafely()
            null
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStop() {
        super.onStop()

        // Writes the cookies the WebView holds to persistent storage each time the screen stops.
        CookieManager.getInstance().flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar = BannerToolbarState(requireContext())

        setupObservers()
        setupWebView()

        // Called after the observers and WebView are set up, so a URL the model emits in response
        // already has a WebView to load it.
        model.loadBanner(args.url)
    }

    private fun setupObservers() {
        model.detailClicks.observe {
            findNavController().navigateToDirections(RalverexBannerDirections.toDetail())
        }

        model.urlClicks.observe {
            findNavController().navigateToDirections(RalverexBannerDirections.toWeb(it))
        }

        model.reloadEvents.observe {
            binding.webView.reload()
        }

        model.loadUrls.observeNotNull {
            binding.webView.loadUrl(it)
        }

        model.externalLinks.observe { url ->
            requireActivity().openExternalLink(url)
        }
    }

    private fun setupWebView() {
        with(binding.webView) {
            setUp()

            with(settings) {
                configureSettings()
            }
            // Set after configureSettings, so it overrides any zoom choice made there.
            settings.setSupportZoom(false)

            addJavascriptInterface(BannerIntegration(model), "bannerIntegration")

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
        }
    }

    companion object
}
