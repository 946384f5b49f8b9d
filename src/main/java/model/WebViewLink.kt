package model

/** A page of a web view's site, by its path (the site's link builder makes it a whole URL). */
data class WebViewLink(val path: String)
