package syndicate5

import app.webview.chooser.AuthorityPart
import app.webview.chooser.PathPart
import app.webview.chooser.UriBuilders

class ShortLinkResolver(private val schemeAndHostStrategy: AuthorityPart) {

	/**
	 * Example: short link "abc" gives the strategy's authority followed by path "s/abc".
	 */
	suspend fun resolveShortLink(shortLink: String) = UriBuilders.buildUri(
		listOf(
			schemeAndHostStrategy,
			PathPart("s/$shortLink")
		)
	)

}
