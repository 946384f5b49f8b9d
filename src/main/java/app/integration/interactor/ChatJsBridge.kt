/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface and forwards each one to
 * the interactor. These calls arrive on a WebView thread rather than the main thread.
 */
package app.integration.interactor

import android.webkit.JavascriptInterface

class ChatJsBridge(private val interactor: GeneralIntegrationInteractor) {
    @JavascriptInterface
    fun openPdf(url: String) = interactor.openPdf(url)

    @JavascriptInterface
    fun closeWeb() = interactor.closeWeb()

    /**
     * openLinkBrowser and openInBrowser are two JavaScript names for the same openUrl call.
     */
    @JavascriptInterface
    fun openLinkBrowser(url: String) = interactor.openUrl(url)

    @JavascriptInterface
    fun openInBrowser(url: String) = interactor.openUrl(url)

    /**
     * The no-argument overload passes null, so observers receive a ChatArgument with no flow.
     */
    @JavascriptInterface
    fun showChat() = interactor.showChat(null)

    @JavascriptInterface
    fun showChat(flow: String) = interactor.showChat(flow)

    @JavascriptInterface
    fun goToDeepLink(deeplink: String) = interactor.openDeeplink(deeplink)

    companion object
}
