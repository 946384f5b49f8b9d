/*
 * Shows older results in a web view: onViewCreated configures the view, then loads each URL that
 * the view model's links data emits.
 */
package cz.garrimex.loterie.weltator.drawhistory

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.layout.WebViewBinding
import app.defaults.configureSettings
import app.defaults.observeNonNull
import app.links.LinksViewModel
import app.lottery.LayoutIds

@AndroidEntryPoint
class VnnOlderResultsFragment : OlderResultsFragmentBase<WebViewBinding, LinksViewModel>(
  LayoutIds.fragment_vnn_older_results,
  LinksViewModel::class
) {

  private fun setupWebView() {

    val webView = binding.webView
    webView.apply {
      settings.configureSettings()
      // A plain WebViewClient keeps link navigation inside this web view instead of handing it to
      // an external browser.
      webViewClient = WebViewClient()
    }

    observeNonNull(viewModel.links) {
      webView.loadUrl(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupWebView()
  }
}
