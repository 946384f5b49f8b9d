/*
 * Assembles a deep-link Uri for a product section. It hands four URI parts, in a fixed order, to
 * buildUriFromParts and parses the resulting string. Only the path part depends on the section
 * argument.
 */
package app.deeplink

import android.net.Uri
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.buildUri as buildUriFromParts
import params.AppAndUserParamsStrategy
import app.deeplink.ProductSection as GarrimexSection

class DeepLinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val aadStrategy: AadUriPart
) {

    suspend fun buildUri(app: GarrimexSection): Uri {
        return Uri.parse(buildUriFromParts(
            listOf(
                schemeAndHostStrategy,
                trackingParamsStrategy,
                AppPathStrategy(app),
                aadStrategy
            )
        ))
    }

}
