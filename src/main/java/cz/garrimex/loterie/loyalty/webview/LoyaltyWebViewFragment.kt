/*
 * Hosts loyalty program pages in a WebView and keeps the view model informed of page loads and
 * history state. onCreateView first checks for an active network. Without one, it shows a
 * snackbar, goes back and creates no view. Otherwise onViewCreated shows the loader, configures
 * the WebView with caching off, adds the toolbar menu and subscribes to view model links and
 * commands. Each link's path is turned into a URL by the injected builder and loaded. Cookies are
 * flushed whenever the fragment stops.
 */
package cz.garrimex.loterie.loyalty.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.loyalty.R
import android.net.ConnectivityManager
import cz.garrimex.loterie.loyalty.card.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoyaltyWebViewBinding
import extensions.bind
import extensions.configure
import extensions.enableDebug
import extensions.goBack
import extensions.prepare
import extensions.showLoader
import javax.inject.Inject
import model.WebViewLink
import navigation.NavigationHandler
import app.snackbar.makeSnackbar
import ui.WebViewConfig

/*
    Loyalty program page displayed in a WebView.
 */
@AndroidEntryPoint
class LoyaltyWebViewFragment :
    BaseFragment<LoyaltyWebViewBinding, LoyaltyWebViewViewModel>(
        R.layout.fragment_loyalty_web_view, LoyaltyWebViewViewModel::class
    ),
    NavigationHandler {
    /**
     * Filled in by Hilt before onViewCreated runs, and used only by loadLink to turn a link path
     * into a URL.
     */
    @Inject
    lateinit var webViewLinkBuilder: LinkBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLoaderConfig(WebViewConfig(requireContext()))
        // The loader is shown before any page is requested, so it covers the WebView until the
        // first load.
        binding.imageViewLoader.showLoader()
        initWebView()
        setupMenu()
        observeLinks()
        observeEvents()
        // Navigation is connected last, after every observer is registered.
        connectToNavigation(viewModel, findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // activeNetworkInfo is null when the device has no active network. A connected network
        // with no working internet still passes this check.
        val netInfo = requireContext().getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo
        return if (netInfo == null) {
            makeSnackbar(R.string.error_network_app_cannot_do_connection).show()
            findNavController().goBack()
            // Returning a null view means onViewCreated is never called, so none of the WebView
            // setup runs on this path.
            null
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    // persist cookies when the page stops being visible
    override fun onStop() {
        super.onStop()
        // flush writes the in-memory cookies to persistent storage, so a session survives if the
        // process is killed while stopped.
        CookieManager.getInstance().flush()
    }

    private fun initWebView() {
        configureSettings()
        setupWebViewClient()
    }

    private fun configureSettings() {
        binding.webView.settings.apply {
            configure()
            // Set after configure(), so it overrides any cache mode configure() chose, and pages
            // are always fetched from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    private fun setupMenu() {
        // The provider is tied to viewLifecycleOwner, so the menu is removed when this fragment's
        // view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.loyalty_web_view_fragment, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return if (menuItem.itemId == R.id.loyalty_cards) {
                    // Opened by its link, the page has no card below it: the loyalty graph opens on the card.
                    val navController = findNavController()
                    // With inclusive false, popBackStack keeps the card destination on the stack
                    // and returns false when it is not present. Only then is this page popped and
                    // the loyalty graph navigated to.
                    if (!navController.popBackStack(R.id.loyaltyCardFragment, false)) {
                        navController.goBack()
                        navController.navigate(R.id.loyalty_navigation)
                    }
                    true
                } else {
                    false
                }
            }
        }, viewLifecycleOwner)
    }

    // notifies the ViewModel when a page starts loading
    // and whether back/forward navigation is possible
    private fun setupWebViewClient() {
        val client = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.notifyPageStarted()
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                // onLoadResource fires for every resource a page loads, so back and forward state
                // is pushed often, but only once isReady() is true.
                if (isReady()) {
                    viewModel.updateNavState(
                        binding.webView.canGoBack(),
                        binding.webView.canGoForward()
                    )
                }
            }
        }
        binding.webView.apply {
            prepare()
            webViewClient = client
            bind(viewModel)
            enableDebug()
        }
    }

    private fun observeLinks() {
        observeState(viewModel.links()) { loadLink(it) }
    }

    // subscribe to specific commands
    private fun observeEvents() {
        // Both links and linkSelected go through loadLink, so every URL is built the same way from
        // the path.
        observe(viewModel.linkSelected()) { loadLink(it) }
        // History moves inside the WebView itself, as the view model commands. navigateBackEvent,
        // by contrast, leaves this fragment.
        observe(viewModel.goBackEvent()) { binding.webView.goBack() }
        observe(viewModel.goForwardEvent()) { binding.webView.goForward() }
        observe(viewModel.navigateBackEvent()) { findNavController().goBack() }
        observe(viewModel.openLinkEvent()) {
            findNavController().navigate(LoyaltyWebViewFragmentDirections.openLink(it))
        }
    }

    // builds the url for the link and loads it
    private fun loadLink(link: WebViewLink) {
        // Only the link's path is used, and the builder supplies the rest of the URL.
        val url = webViewLinkBuilder.buildUrl(link.path)
        binding.webView.loadUrl(url)
    }
}
