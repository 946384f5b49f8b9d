package app.defaults

import android.webkit.WebView

/** A web form's page (the claim form): scripts and storage on, cookies kept. */
fun WebView.setUp() {
    settings.configureSettings()
    enableCookies()
}

/** Lets the page open its pop-up windows, which the file chooser's chrome client shows as child views. */
fun WebView.setUpExtras() {
    settings.setSupportMultipleWindows(true)
    settings.javaScriptCanOpenWindowsAutomatically = true
}
