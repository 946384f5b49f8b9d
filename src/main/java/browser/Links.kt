package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.settings.fragment.SettingsFragmentDirections

/** Opens a link outside the app (the browser, or the app that takes the link). */
fun Context.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opens a link outside the app or in the app's web view; the options' pop (popUpTo) is applied either way, so the
 * screen that opened the link can take itself off the back stack.
 */
fun NavController.openUrl(url: String, openInExternalBrowser: Boolean = false, navOptions: NavOptions? = null) {
    if (openInExternalBrowser) {
        context.openLink(url)
        if (navOptions != null && navOptions.popUpToId != -1) popBackStack(navOptions.popUpToId, navOptions.isPopUpToInclusive())
    } else {
        navigate(SettingsFragmentDirections.actionToWebView(UrlWithHeaders(url)), navOptions)
    }
}
