/*
 * Builds the web links for one game and for the games list. Each method passes an ordered list of
 * URI parts to buildUri and returns the resulting string. Both links share the injected authority,
 * tracking, consent and aad parts. The WidgetLinkBuilder interface is not implemented here but
 * forwarded to the injected widgetLinkBuilder.
 */
package gamelink

import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.PathPart
import app.webview.chooser.QueryParamsPart
import app.webview.chooser.buildUri
import cz.garrimex.hostpage.games.PlayMode
import params.AppAndUserParamsStrategy

/**
 * Every WidgetLinkBuilder member is delegated to widgetLinkBuilder; only the two suspend functions
 * below are defined here.
 */
class GameWidgetLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val consentsUriStrategy: WecomaConsentParamProvider,
    private val aadStrategy: AadUriPart,
    private val widgetLinkBuilder: WidgetLinkBuilder
) : WidgetLinkBuilder by widgetLinkBuilder {

    /**
     * Adds GameID, PlayMode taken from mode.queryValue and a fixed NativePlatform=android. Unlike
     * buildHraLink, it also includes DefaultHeadersStrategy.
     */
    suspend fun buildGameLink(
        gameId: String,
        mode: PlayMode
    ): String {
        return buildUri(listOf(
            schemeAndHostStrategy,
            PathPart("mobilni-aplikace/hra"),
            DefaultHeadersStrategy(),
            trackingParamsStrategy,
            consentsUriStrategy,
            aadStrategy,
            QueryParamsPart(
                mapOf(
                    "GameID" to gameId,
                    "PlayMode" to mode.queryValue,
                    "NativePlatform" to "android"
                )
            )
        ))

    }

    /**
     * The games list link carries mobileview=false and no game-specific parameters.
     */
    suspend fun buildHraLink(): String {
        return buildUri(listOf(
            schemeAndHostStrategy,
            PathPart("hry"),
            QueryParamsPart(mapOf("mobileview" to "false")),
            trackingParamsStrategy,
            consentsUriStrategy,
            aadStrategy
        ))
    }
}
