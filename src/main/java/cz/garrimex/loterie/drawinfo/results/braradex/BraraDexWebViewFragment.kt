/*
 * Shows a web page in a WebView, but only when ActivationChecker reports a current activation;
 * otherwise it warns the user and leaves the screen before any view exists. onCreateView does the
 * check. onViewCreated then sets up the WebView. The URL comes from the view model's results
 * stream, so a page loads each time that stream emits a non-null value.
 */
package cz.garrimex.loterie.drawinfo.results.braradex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.activation.ActivationChecker
import app.defaults.configureSettings
import app.defaults.observeNonNull
import app.defaults.popBackStackSafely
import app.defaults.setBackgroundColorRes
import app.braradex.BraraDexWebViewModel
import app.results.di.R
import app.snackbar.makeSnackbar

class BraraDexWebViewFragment :
    BaseBraraDexFragment(
        R.layout.fragment_more_older_results,
        BraraDexWebViewModel::class
    ) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (ActivationChecker.currentActivation(requireContext()) == null) {
            makeSnackbar(R.string.inactive_product_warning).show()
            findNavController().popBackStackSafely()
            // Returning null creates no view, so onViewCreated and setupWebView never run for this
            // instance.
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() = with(binding.webView) {
        setBackgroundColorRes()
        with(settings) {
            configureSettings()
        }
        webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webViewClient = WebViewClient()
        observeNonNull(viewModel.results) {
            binding.webView.loadUrl(it)
        }
    }
}
