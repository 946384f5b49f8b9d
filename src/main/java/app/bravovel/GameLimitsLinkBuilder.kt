/*
 * Builds the link for the limits webview by passing buildUri one fixed, ordered list of URI parts:
 * the injected authority, a fixed path, an rg-limits=true query pair, consent parameters, app and
 * user tracking parameters, default headers and the aad part.
 */
package app.bravovel

import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.PathPart
import app.webview.chooser.QueryParamsPart
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy

internal data class GameLimitsLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val consentsUriStrategy: WecomaConsentParamProvider,
    private val aadStrategy: AadUriPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy
) {

    /**
     * build is suspend because buildUri is called as a suspending function. The list order is the
     * order in which the parts are handed over. The four injected strategies are reused on every
     * call, but a new DefaultHeadersStrategy is created each time.
     */
    suspend fun build() = buildUri(
        listOf(
            schemeAndHostStrategy,
            PathPart(MOBILE_APP_WEBVIEW),
            QueryParamsPart(RG_LIMITS_KEY, RG_LIMITS_VALUE),
            consentsUriStrategy,
            trackingParamsStrategy,
            DefaultHeadersStrategy(),
            aadStrategy
        )
    )

    /**
     * These constants are shared by every link this class builds. The key and value go to
     * QueryParamsPart as one pair.
     */
    private companion object {
        private const val MOBILE_APP_WEBVIEW = "mobilni-aplikace/webview"
        private const val RG_LIMITS_KEY = "rg-limits"
        private const val RG_LIMITS_VALUE = "true"
    }
}
