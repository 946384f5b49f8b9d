/*
 * Builds the URIs the widget screen opens by passing an ordered list of URI parts to buildUri.
 * Optional query parameters are given as null when their value is missing, and listOfNotNull drops
 * them.
 */
package app.bravovel

import android.net.Uri
import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.PathPart
import app.webview.chooser.QueryParamsPart
import app.webview.chooser.UriPart
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy
import widget.depositValue

class WidgetLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val consentsUriStrategy: WecomaConsentParamProvider,
    private val aadStrategy: AadUriPart) : gamelink.WidgetLinkBuilder {

    override suspend fun buildOpenPageUri(key: String?, customInfo: String?): Uri {
        // The order of parts in the list is the order given to buildUri. For example, with key "X"
        // and customInfo null, the link gets eventName=openPage and key=X but no customInfo.
        return Uri.parse(buildUri(listOfNotNull<UriPart>(schemeAndHostStrategy,
            trackingParamsStrategy,
            consentsUriStrategy,
            QueryParamsPart("eventName", "openPage"),
            key?.let { QueryParamsPart("key", key) },
            customInfo?.let { QueryParamsPart("customInfo", customInfo) }
        )))
    }

    suspend fun buildDepositUri(payload: WidgetBrowserPayload): Uri {
        // The deposit link adds a fixed path and the widget's value as NeoDL. paymentid,
        // SessionToken and playerid are only added when present, and tracking and aad parts come
        // after them.
        return Uri.parse(buildUri(listOfNotNull<UriPart>(schemeAndHostStrategy,
            consentsUriStrategy,
            PathPart("mobilni-aplikace/vklad"),
            QueryParamsPart("NeoDL", payload.widget.value),
            payload.widget.depositValue()?.let { QueryParamsPart("paymentid", it) },
            payload.sessionToken?.let { QueryParamsPart("SessionToken", it) },
            payload.playerId?.let { QueryParamsPart("playerid", it) },
            trackingParamsStrategy,
            aadStrategy
        )))
    }

}
