/*
 * Builds a short-link URI from the given scheme-and-host part plus a path of "s/" and the link;
 * for example, "abc" gives the path "s/abc".
 */
package syndicate5

import app.webview.chooser.AuthorityPart
import app.webview.chooser.PathPart
import app.webview.chooser.buildUri

class ShortLinkResolver(private val schemeAndHostStrategy: AuthorityPart) {

	suspend fun resolveShortLink(shortLink: String) = buildUri(
		listOf(
			schemeAndHostStrategy,
			PathPart("s/$shortLink")
		)
	)

}
