package cz.garrimex.loterie.ralverex.banner

import android.webkit.JavascriptInterface

/** The banner page's bridge (`window.bannerIntegration`): each call goes to the view model (from the page's thread). */
class BannerIntegration(private val model: RalverexBannerViewModel) {
    @JavascriptInterface
    fun openDetail() = model.onDetailClicked()

    @JavascriptInterface
    fun openUrl(url: String) = model.onUrlClicked(url)

    @JavascriptInterface
    fun reload() = model.onReload()

    @JavascriptInterface
    fun openExternal(url: String) = model.onExternalLink(url)
}
