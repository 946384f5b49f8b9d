package app.defaults

import android.webkit.WebSettings
import android.webkit.WebView
import app.integration.interactor.GeneralIntegrationInteractor

/**
 * The steps that ready a WebView for an operator's page (the game limits screen): cookies and the page background, the
 * settings, then the page's JavaScript bridge to the screen's view model.
 */
object WebViewDefaults {
    fun initialize(webView: WebView) {
        webView.enableCookies()
        webView.setBackgroundColorRes()
    }

    fun applySettings(settings: WebSettings) = settings.configureSettings()

    fun bindViewModel(webView: WebView, interactor: GeneralIntegrationInteractor) = webView.addInteractor(interactor)
}
