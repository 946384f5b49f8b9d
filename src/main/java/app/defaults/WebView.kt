/*
 * WebView setup helpers: they attach the JavaScript bridge, read the history, set feature flags,
 * set the background colour and turn on cookies.
 */
package app.defaults

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.integration.interactor.ChatJsBridge
import app.integration.interactor.GeneralIntegrationInteractor
import app.res2.R
import androidx.core.content.ContextCompat

fun WebView.addInteractor(interactor: GeneralIntegrationInteractor) {
    // Page scripts reach the bridge through the global name "generalIntegration".
    addJavascriptInterface(
        ChatJsBridge(interactor),
        "generalIntegration"
    )
}

/**
 * The URLs come back in back-forward list order, from index 0 to the last entry.
 */
fun WebView.getHistoryUrls(): ArrayList<String> =
    copyBackForwardList()
        .run {
            val urls = arrayListOf<String>()
            for (i in 0 until size) {
                urls.add(getItemAtIndex(i).url)
            }
            urls
        }

/**
 * Every feature is on unless the caller passes false for it.
 */
fun WebSettings.configureSettings(
    javaScriptEnabled: Boolean = true,
    allowContentAccess: Boolean = true,
    allowFileAccess: Boolean = true,
    databaseEnabled: Boolean = true,
    domStorageEnabled: Boolean = true
) {
    setJavaScriptEnabled(javaScriptEnabled)
    setAllowContentAccess(allowContentAccess)
    setAllowFileAccess(allowFileAccess)
    setDatabaseEnabled(databaseEnabled)
    setDomStorageEnabled(domStorageEnabled)
}

fun WebView.setBackgroundColorRes(
    colorRes: Int = R.color.webview_background,
) = setBackgroundColor(ContextCompat.getColor(context, colorRes))

/**
 * The cookie manager is process-wide, but third-party cookies are allowed only for this WebView.
 */
fun WebView.enableCookies() {
    CookieManager.getInstance().apply {
        setAcceptCookie(true)
        setAcceptThirdPartyCookies(this@enableCookies, true)
    }
}

/** The registration page's scrolling (RegistrationFragment): the page scrolls by itself, with no over-scroll effect. */
fun WebView.setScrollMode() {
    overScrollMode = android.view.View.OVER_SCROLL_NEVER
}
