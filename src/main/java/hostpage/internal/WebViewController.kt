package hostpage.internal

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.hostpage.widget.Widget
import hostpage.callbacks.HostPageErrorCallback
import hostpage.vertical.VerticalId
import java.math.BigDecimal
import kotlinx.serialization.encodeToString

/**
 * The operator's host page (its web widgets: deposit, withdrawal, account details, bonuses...) in one of the app's
 * WebViews; written from its caller, WidgetFragment. loadWidget, loadPayment or initialize (a game) chooses what the page shows
 * (HostPagePreferences: the widget, the player's session and the configuration's parameters), and loadPage loads the
 * page from the configured address with those preferences as its "preferences" parameter (JSON). The page's
 * JavaScript events reach eventHandler through the interface named [JS_INTERFACE]; its loading reaches errorCallback,
 * its file inputs fileChooserHandler.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class WebViewController(private val webView: WebView, private val config: HostPageConfig) {

    var errorCallback: HostPageErrorCallback? = null

    var eventHandler: HostPageEventHandler? = null
        set(value) {
            field = value
            webView.removeJavascriptInterface(JS_INTERFACE)
            value?.let { webView.addJavascriptInterface(it, JS_INTERFACE) }
        }

    var fileChooserHandler: ((ValueCallback<Array<Uri>>) -> Unit)? = null

    private var preferences: HostPagePreferences? = null

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                errorCallback?.onReady()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) errorCallback?.onError(error.errorCode)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel()
                errorCallback?.onSslError(error)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                val handler = fileChooserHandler ?: return false
                handler(filePathCallback)
                return true
            }
        }
    }

    fun loadWidget(widget: Widget, playerId: String?, token: String?) {
        preferences = build(HostPagePreferences.Builder(widget), playerId, token)
    }

    /** The external subscription's payment: a plan at its price, paid again with each period. */
    fun loadPayment(planId: String, price: BigDecimal, playerId: String?, token: String?) {
        preferences = build(HostPagePreferences.Builder(planId, price, true), playerId, token)
    }

    /** A game (the e-scratch detail): the game's id and play mode, for the player's session. */
    fun initialize(uri: Int, mode: PlayMode, playerId: String?, sessionToken: String?) {
        preferences = build(HostPagePreferences.Builder(uri, mode), playerId, sessionToken)
    }

    /** Loads what loadWidget, loadPayment or initialize chose; before any, nothing. */
    fun loadPage() {
        val preferences = preferences ?: return
        val url = Uri.parse(config.baseUrl).buildUpon()
            .appendQueryParameter("preferences", getJson().encodeToString(preferences))
            .appendQueryParameter("showCloseBtn", config.showCloseBtn.toString())
            .appendQueryParameter("css", config.cssResource)
            .build()
        webView.loadUrl(url.toString())
    }

    private fun build(builder: HostPagePreferences.Builder, playerId: String?, token: String?) = builder
        .addQueryParams(config.init)
        .addVerticalIds(config.games.map(::VerticalId))
        .setPlayerSession(playerId, token)
        .build()

    companion object {
        const val JS_INTERFACE = "HostPageApp"
    }
}
