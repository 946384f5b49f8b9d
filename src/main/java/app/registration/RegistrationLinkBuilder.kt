/*
 * Assembles the registration and login URLs by passing an ordered list of URI parts to buildUri.
 * The injected parts supply the authority, tracking, AAD and consent pieces, while the
 * "registrace" path and the login query are fixed here. Both builders suspend because buildUri
 * does.
 */
package app.registration

import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.DefaultHeadersStrategy
import app.webview.chooser.PathPart
import app.webview.chooser.QueryParamsPart
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy

class RegistrationLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val aadStrategy: AadUriPart,
    private val trackingStrategy: AppAndUserParamsStrategy,
    private val consentsUriStrategy: WecomaConsentParamProvider
) {

    companion object {}

    suspend fun buildRegistrationLink(): String {
        return buildUri(
            listOf(
                schemeAndHostStrategy,
                PathPart("registrace"),
                trackingStrategy,
                DefaultHeadersStrategy(),
                aadStrategy,
                consentsUriStrategy
            )
        )
    }

    /**
     * Adds the "neodl"="login" query parameter. Unlike the registration link, it omits
     * DefaultHeadersStrategy and the consent part.
     */
    suspend fun buildLoginLink(): String {
        return buildUri(
            listOf(
                schemeAndHostStrategy,
                PathPart("registrace"),
                QueryParamsPart("neodl", "login"),
                trackingStrategy,
                aadStrategy
            )
        )
    }
}
