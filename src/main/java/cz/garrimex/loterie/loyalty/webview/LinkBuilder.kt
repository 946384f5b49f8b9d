package cz.garrimex.loterie.loyalty.webview

/** The loyalty site's pages: a page's path made a whole URL on the site's address (siteUrl, ending with a slash). */
class LinkBuilder(private val siteUrl: String) {
    fun buildUrl(path: String): String = siteUrl + path.removePrefix("/")
}
