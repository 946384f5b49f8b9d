/*
 * Builds the privacy-policy and consent page URLs by handing buildUri ordered lists of URI parts
 * that share one tracking-parameters strategy.
 */
package app.consent2

import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.PathPart
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy

class PrivacyUrlResolver(
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val consentsStrategy: AuthorityPart,
    private val schemeAndHostStrategy: AuthorityPart,
    private val disableAadStrategy: AadUriPart,
    private val consentQueries: AuthQueryStrategy
) {

    suspend fun resolvePrivacyUrl(): String {
        return buildUri(listOf(
            schemeAndHostStrategy, PathPart("/zpracovani-osobnich-udaju"),
            trackingParamsStrategy, disableAadStrategy
        ))
    }

    suspend fun resolveConsentUrl(): String {
        // If buildUri applies parts in list order, AuthQueryStrategy's query replacement must come
        // before any part that adds query parameters, as it does here.
        return buildUri(listOf(consentsStrategy, consentQueries, trackingParamsStrategy))
    }
}
