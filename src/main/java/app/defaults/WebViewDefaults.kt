package app.defaults

import android.webkit.WebView

/** The app's settings for a web page it shows (the widget screen): scripts, storage and cookies on, its background. */
fun WebView.applyDefaults() {
    settings.configureSettings()
    enableCookies()
    setBackgroundColorRes()
}
