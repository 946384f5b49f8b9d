/*
 * Shows the about-app screen and turns each event from a LinkViewModel into an opened link. A URL
 * emitted by linkResult is opened as it is. The share, retry and copy events each open one fixed
 * string resource: the privacy URL, the personal data URL and the cookies URL, in that order.
 * Observation starts in onViewCreated and is tied to the view lifecycle.
 */
package cz.garrimex.loterie.info.about

import android.os.Bundle
import android.view.View
import app.defaults.observeWithViewLifecycle
import app.info.Layouts
import app.info.Strings
import android.net.Uri
import app.toolbar.openExternalLink as openUrl
import app.link.LinkViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutAppFragment : AboutAppHiltFragment(Layouts.fragment_about_app, LinkViewModel::class) {
    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.linkResult, ::openResultUrl)
        observeWithViewLifecycle(viewModel.shareEvent) { openLink(Strings.about_privacy_url) }
        observeWithViewLifecycle(viewModel.retryEvent) { openLink(Strings.about_person_data_url) }
        observeWithViewLifecycle(viewModel.copyEvent) { openLink(Strings.about_cookies_url) }
    }

    private fun openResultUrl(url: Uri) {
        requireActivity().openUrl(url.toString())
    }

    /**
     * Resolves the resource id to its text first, so the id must name a string that holds a full
     * URL.
     */
    private fun openLink(linkRes: Int) {
        val link = getString(linkRes)
        requireActivity().openUrl(link)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

}
