package extensions

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.navigation.NavController
import app.defaults.configureSettings
import app.defaults.enableCookies
import app.defaults.popBackStackSafely
import common.bindTo
import hostpage.callback.HostPageJsCallback

/** The app's web page settings (app.defaults.configureSettings: JavaScript, DOM storage, ...). */
fun WebSettings.configure() = configureSettings()

/** A web view made ready for the app's pages: cookies accepted, scrolled by the page alone. */
fun WebView.prepare() {
    enableCookies()
    overScrollMode = View.OVER_SCROLL_NEVER
}

/** The page's callbacks follow the web view's window (common.bindTo). */
fun WebView.bind(callbacks: HostPageJsCallback) = bindTo(callbacks)

/** Lets a debugger inspect the app's web views. */
fun WebView.enableDebug() = WebView.setWebContentsDebuggingEnabled(true)

/** Leaves the current screen (app.defaults.popBackStackSafely). */
fun NavController.goBack() = popBackStackSafely()

/** Shows the loader picture. */
fun ImageView.showLoader() {
    visibility = View.VISIBLE
}
