package extensions

import android.webkit.WebView
import androidx.annotation.StringRes

/** Adds the app's name (the string [userAgent]) to the web view's user agent, so its pages know the app. */
fun WebView.applyUserAgent(@StringRes userAgent: Int) {
    settings.userAgentString = settings.userAgentString + " " + context.getString(userAgent)
}
