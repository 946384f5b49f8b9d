package app.quickgame.web

import android.webkit.JavascriptInterface

/** JavaScriptu dostupné metody pro WebView. */
class WebBridge(private val interactor: RychleKackyInteractor) {
    @JavascriptInterface
    fun close() = interactor.close()

    @JavascriptInterface
    fun openExternalUrl(url: String) = interactor.openUrl(url)

    /**
     * No-op: a JavaScript call here only needs to return and never reaches the interactor.
     */
    @JavascriptInterface
    fun keepAlive() = Unit

    @JavascriptInterface
    fun getCurrentBalance() = interactor.loadPurchaseAmount()

    @JavascriptInterface
    fun getLoginTime() = interactor.loadDrawTime()

    @JavascriptInterface
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER") // Called from JavaScript; the amount is not used.
    fun showDeposit(amount: Double? = null) = interactor.onRefresh()

    @JavascriptInterface
    fun showLoginOrRegistration() = interactor.onPurchase()

    /**
     * Částka se nepoužívá; volá stejnou akci jako [showDeposit].
     */
    @JavascriptInterface
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER")
    fun showLoginThenDeposit(amount: Double? = null) = interactor.onRefresh()
}
