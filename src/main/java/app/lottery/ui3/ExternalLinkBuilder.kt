/*
 * Builds two outbound URLs by handing buildUri an ordered list of parts: the injected authority,
 * the tracking parameters and the aad part around a fixed path. The contact link uses a literal
 * path that already carries a query string. The game schemes link adds a default headers part
 * before the aad part.
 */
package app.lottery.ui3

import params.AppAndUserParamsStrategy
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.EncodedPathPart
import app.webview.chooser.PathPart
import app.webview.chooser.buildUri

class ExternalLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val aadStrategy: AadUriPart,
) {

    suspend fun buildContactUrl(): String = buildUri(
        listOf(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            EncodedPathPart("example-svet/o-spolecnosti/kontakt?terminal=example"),
            aadStrategy,
        )
    )

    suspend fun buildGameSchemesUrl(): String = buildUri(
        listOf(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            PathPart("herni-plany"),
            DefaultHeadersStrategy(),
            aadStrategy,
        )
    )
}
