/*
 * Builds the user restrictions help link by giving buildUri three parts in this order: the
 * scheme-and-host part, the app and user query parameters, and a fixed path.
 */
package app.restrictions

import app.webview.chooser.AuthorityPart
import app.webview.chooser.PathPart
import app.webview.chooser.buildUri
import app.webview.chooser.UriPart
import params.AppAndUserParamsStrategy

class UserRestrictionsLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
) {

    /**
     * Suspends because the tracking part reads app and user data in its suspend apply.
     */
    suspend fun buildLink(): String {
        return buildUri(
            listOf<UriPart>(
                schemeAndHostStrategy,
                trackingParamsStrategy,
                PathPart("centrum-podpory/online-hrani-na-example-cz/muj-ucet/rejstrik-vyloucenych-osob")
            )
        )
    }
}
