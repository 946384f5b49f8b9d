/*
 * Shows web content in a WebView driven by ObveNorViewModel. The page never loads links itself:
 * each one goes to the view model through emitUrl, and the view model answers with pageUrlEvent,
 * which loads the URL with its headers. After every resource and finished page, back and forward
 * availability is reported to the view model, with back turned off on the tab pages listed in
 * tabSlugs. Other view-model events open the rules screen, close or reset the host, pop the back
 * stack, open external links, show an error snackbar or step the WebView back and forward.
 * onDestroyView saves the back history to the view model before blanking the page.
 */
package cz.garrimex.loterie.obvenor.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.pelsalix.ObveNorViewModel
import app.config.provider.getWinCheckHost
import app.defaults.WebViewDefaults
import app.defaults.addInteractor
import app.defaults.getHistoryUrls
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.obvenor.ButtonLabelResources
import app.obvenor.ObveNorLayoutIds
import app.integration.interactor.observeEvents
import app.lifecycle.events.JavascriptBridge
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.toolbar.openExternalLink

class ObveNorFragment : ObveNorFragmentBase(ObveNorLayoutIds.fragmentLayout, ObveNorViewModel::class) {
    private fun setupWebView() {
        with(binding.webViewObveNor) {
            // Drops memory and disk cache each time the view is created, so pages are fetched
            // fresh.
            clearCache(true)
            WebViewDefaults.applySettings(settings)
            WebViewDefaults.initialize(this)
            // Page scripts can reach the view model under the name "obveNorIntegration".
            addJavascriptInterface(JavascriptBridge(viewModel), "obveNorIntegration")
            addInteractor(viewModel)
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Fires for every resource, possibly after the view is destroyed, so it checks
                // hasBinding and reads the bound WebView instead of the parameter.
                override fun onLoadResource(view: WebView?, resourceUrl: String?) {
                    super.onLoadResource(view, resourceUrl)
                    if (hasBinding) {
                        with(binding.webViewObveNor) {
                            // For a URL ending in "/odmeny" the last segment is in tabSlugs, so
                            // canGoBack is false even with history; a null URL gives null, which
                            // is not in the list, so the result follows canGoBack().
                            viewModel.updateFlags(
                                    canGoBack = canGoBack() && url?.let { Uri.parse(it) }?.lastPathSegment !in tabSlugs,
                                    canGoForward = canGoForward(),
                            )
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Same calculation as in onLoadResource, done on the finished page; a null
                    // view is skipped.
                    view?.let { webView ->
                        viewModel.updateFlags(
                                canGoBack = webView.canGoBack() && webView.url?.let { Uri.parse(it) }?.lastPathSegment !in tabSlugs,
                                canGoForward = webView.canGoForward(),
                        )
                    }
                }

                // Returning true stops the WebView from loading the link, so all navigation goes
                // through the view model's emitUrl.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    viewModel.emitUrl(request.url.toString())
                    return true
                }
            }
        }

        // The only place the WebView is told to load a URL other than the blank page.
        observeNonNull(viewModel.pageUrlEvent) {
            binding.webViewObveNor.loadUrl(it.url, it.headers)
        }
    }

    private fun bindViewModelEvents() {
        with(viewModel) {
            observeWithViewLifecycle(refreshEvent) {
                // Opens the rules destination through ObveNorDirections.
                findNavController().navigateToDirections(ObveNorDirections.rulesAction())
            }

            observeWithViewLifecycle(hostCloseEvent) {
                // Does nothing when no win-check host is available.
                getWinCheckHost()?.close()
            }

            observeWithViewLifecycle(homeEvent) {
                getWinCheckHost()?.navigateToStart()
            }

            observeWithViewLifecycle(backPressEvent) {
                findNavController().popBackStackSafely()
            }

            observeWithViewLifecycle(tokenEvent) {
                requireActivity().openExternalLink(it)
            }

            observeWithViewLifecycle(errorEvent) {
                makeSnackbar(ButtonLabelResources.genericError).show()
            }

            observeWithViewLifecycle(webViewCurrent) {
                // webViewCurrent moves the WebView one page back; webViewNext, below, moves it one
                // page forward.
                binding.webViewObveNor.goBack()
            }

            observeWithViewLifecycle(webViewNext) {
                binding.webViewObveNor.goForward()
            }
        }
    }

    override fun onDestroyView() {
        with(viewModel) {
            // History is kept only when back navigation is possible; otherwise an empty list
            // replaces any earlier history.
            history = binding.webViewObveNor.takeIf { it.canGoBack() }?.getHistoryUrls() ?: arrayListOf()
        }
        with(binding.webViewObveNor) {
            // Loads an empty page so the current page stops running before the view is torn down.
            loadUrl("about:blank")
        }
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Writes cookies to persistent storage whenever the fragment stops, so they survive
        // process death.
        CookieManager.getInstance().flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stateOwner = ErrorPresentation(requireContext())
        // Asks the view model for the last page before the WebView and pageUrlEvent observer are
        // set up below.
        viewModel.loadLastPage()

        setupWebView()
        bindViewModelEvents()
        observeEvents(viewModel, findNavController())
    }

    companion object {
        // Last path segments of the pages on which back navigation is not offered.
        private val tabSlugs = listOf("historie", "odmeny", "zlate-kolo")
    }
}
