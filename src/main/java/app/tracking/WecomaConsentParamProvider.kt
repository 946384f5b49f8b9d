/*
 * Adds the customer's consent choices for analytics, marketing and third-party content to a web
 * view URI as the wecomaConsents query parameter.
 */
package app.tracking

import android.net.Uri
import app.consent4.UserDataProvider
import app.webview.chooser.UriPart
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.Purpose

class WecomaConsentParamProvider(
    private val bravoVel: ConsentRepository,
    private val userDataProvider: UserDataProvider,
) : UriPart {
    override suspend fun apply(builder: Uri.Builder) {
        // runCatching keeps any failure from the repository inside the result, so the query
        // parameter is still appended when building the consents fails.
        val wecomaConsents = runCatching {
            bravoVel.buildWebViewConsents(
                authenticationDataVerification = userDataProvider.customerId,
                purposes = listOf(
                    Purpose.ANALYTICS,
                    Purpose.MARKETING,
                    Purpose.THIRD_PARTY_CONTENT,
                )
            )
        }
        builder
            .appendQueryParameter(
                "wecomaConsents",
                wecomaConsents.getOrDefault("")
            )
    }
}
