/*
 * Builds help and support URL strings by passing buildUri an ordered list of parts and returning
 * its result. The injected authority, tracking-parameter, consent and aad strategies are shared
 * across calls. Each call creates a new PathPart and, in some methods, a new
 * DefaultHeadersStrategy. Every method suspends, so callers need a coroutine.
 */
package app.info

import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.PathPart
import app.webview.chooser.buildUri
import app.tracking.WecomaConsentParamProvider
import params.AppAndUserParamsStrategy

class SupportUrls(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val consentsUriStrategy: WecomaConsentParamProvider,
    private val aadStrategy: AadUriPart
) {

    suspend fun claimFormUrl(): String = buildUri(
        listOf(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            consentsUriStrategy,
            PathPart("centrum-podpory/reklamace"),
            DefaultHeadersStrategy(),
            aadStrategy,
        )
    )

    /**
     * Unlike the claim form, game limits and garriRio URLs, this list has no
     * DefaultHeadersStrategy.
     */
    suspend fun supportUrl(): String = buildUri(
        listOf(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            consentsUriStrategy,
            PathPart("centrum-podpory"),
            aadStrategy
        )
    )

    suspend fun gameLimitsUrl(): String = buildUri(
        listOf(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            consentsUriStrategy,
            PathPart("zodpovedne-hrani/herni-limity"),
            DefaultHeadersStrategy(),
            aadStrategy
        )
    )

    suspend fun garriRioUrl(): String = buildUri(
        listOf(
            schemeAndHostStrategy,
            trackingParamsStrategy,
            consentsUriStrategy,
            PathPart("zodpovedne-hrani/o-zodpovednem-hrani"),
            DefaultHeadersStrategy(),
            aadStrategy
        )
    )

    /**
     * This list has no PathPart and no DefaultHeadersStrategy. It is also the only one that puts
     * the consent part before the tracking part, and buildUri receives the parts in exactly this
     * order.
     */
    suspend fun contactsUrl(): String = buildUri(
        listOf(
            schemeAndHostStrategy,
            consentsUriStrategy,
            trackingParamsStrategy,
            aadStrategy
        )
    )
}
