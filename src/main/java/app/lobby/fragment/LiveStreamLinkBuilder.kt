/*
 * Assembles the live stream link from the authority part, the fixed "loterie/stream" path and the
 * aad part, in that list order.
 */
package app.lobby.fragment

import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.PathPart
import app.webview.chooser.UriPart
import app.webview.chooser.buildUri

class LiveStreamLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val aadStrategy: AadUriPart
) {
    suspend fun buildLink() = buildUri(
        listOf<UriPart>(schemeAndHostStrategy, PathPart("loterie/stream"), aadStrategy)
    )
}
