package cz.garrimex.loterie.loyalty.webview

import androidx.navigation.NavDirections
import app.di4.NavigationActions
import cz.garrimex.loterie.core.website.UrlWithHeaders

/** The loyalty page's way out: a link it opens, in the app's web view. */
object LoyaltyWebViewFragmentDirections {
    fun openLink(url: String): NavDirections = NavigationActions.webView(UrlWithHeaders(url), false)
}
