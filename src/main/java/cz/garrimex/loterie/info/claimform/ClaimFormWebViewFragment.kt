/*
 * Hosts a claim form in a WebView and loads the URL and request headers that the view model
 * publishes. onCreateView refuses to build the view when there is no session. onViewCreated then
 * gives the WebView to the file chooser, configures settings and clients, wires integration
 * navigation and starts observing state. The file chooser holds its WebView reference only from
 * onViewCreated until onDestroyView, and cookies are flushed each time the fragment stops.
 */
package cz.garrimex.loterie.info.claimform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.defaults.configureSettings as applyDefaults
import app.defaults.addInteractor as attachInteractor
import app.defaults.observeNonNull
import app.defaults.popBackStackSafely
import app.defaults.setUp
import app.defaults.setUpExtras
import app.info.Layouts
import app.info.Strings
import app.integration.interactor.GeneralIntegrationInteractor
import app.integration.interactor.observeEvents as setupIntegrationNavigation
import app.integration.viewmodel.GeneralIntegrationViewModel
import app.session.SessionProvider
import app.snackbar.makeSnackbar
import app.webview.chooser.FileChooser
import cz.garrimex.loterie.core.website.UrlWithHeaders
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClaimFormWebViewFragment : ClaimFormHiltFragment(
    Layouts.fragment_claim_form_webview,
    GeneralIntegrationViewModel::class
) {
    private val fileChooser = FileChooser(this, "*/*")

    private fun configureSettings() {
        val settings = binding.webViewClaimForm.settings

        settings.applyDefaults()
        // Set after the defaults so this cache mode overrides any cacheMode that applyDefaults
        // chose; the form is never loaded from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    private fun configureWebView() {
        val webView = binding.webViewClaimForm
        // Casting the view model to the interactor type throws if the view model does not
        // implement it; the same cast is repeated in onViewCreated.
        val viewModel = viewModel as GeneralIntegrationInteractor

        webView.setUp()

        webView.webViewClient = WebViewClient()

        webView.attachInteractor(viewModel)

        webView.setUpExtras()

        // Set last, so this chrome client from fileChooser replaces any chrome client the earlier
        // setup calls installed.
        webView.webChromeClient = fileChooser.createChromeClient()
    }

    private fun setupWebView() {
        configureSettings()
        configureWebView()
    }

    private fun loadClaimForm(urlWithHeaders: UrlWithHeaders?) {
        // A null state is ignored, and the page that is already loaded stays.
        urlWithHeaders ?: return

        binding.webViewClaimForm.loadUrl(urlWithHeaders.url, urlWithHeaders.headers)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a session the user sees a not-logged-in snackbar and is sent back. Returning
        // null means no view is created, so onViewCreated, and with it all WebView setup, does not
        // run.
        if (SessionProvider.getSession(requireContext()) == null) {
            makeSnackbar(Strings.not_logged_in).show()
            findNavController().popBackStackSafely()

            return null
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the assignment in onViewCreated so the chooser does not keep the destroyed
        // WebView.
        fileChooser.webView = null
    }

    override fun onStop() {
        super.onStop()

        // Writes the cookies held in memory to persistent storage, so cookies the form set are
        // kept after the app stops.
        CookieManager.getInstance().flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fileChooser.webView = binding.webViewClaimForm

        setupWebView()

        setupIntegrationNavigation(viewModel as GeneralIntegrationInteractor, findNavController())

        // Each non-null state loads its URL with its headers.
        observeNonNull(viewModel.stateLiveData, ::loadClaimForm)
    }

}
