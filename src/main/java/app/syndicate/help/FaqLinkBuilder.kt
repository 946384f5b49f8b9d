/*
 * Builds the FAQ link by passing buildUri the injected authority part, the tracking-parameter part
 * and a fixed path, in that list order.
 */
package app.syndicate.help

import app.webview.chooser.AuthorityPart
import app.webview.chooser.PathPart
import app.webview.chooser.UriPart
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy

class FaqLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy
) {
    suspend fun buildUrl() = buildUri(
        listOf<UriPart>(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            PathPart("centrum-podpory/loterie-a-hry/loterie/skupinove-sazeni")
        )
    )
}
