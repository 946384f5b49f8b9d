/*
 * Builds a Uri by passing buildUri its three parts in a fixed order (authority, app and user
 * parameters, then the Aad part) and parsing the string it returns. invoke suspends, so callers
 * need a coroutine.
 */
package app.link

import android.net.Uri
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import app.webview.chooser.buildUri
import params.AppAndUserParamsStrategy

class LinkBuilder(
    private val schemeAndHostStrategy: AuthorityPart,
    private val trackingParamsStrategy: AppAndUserParamsStrategy,
    private val aadStrategy: AadUriPart
) {
    suspend operator fun invoke(): Uri {
        return Uri.parse(buildUri(
            listOf(
                schemeAndHostStrategy,
                trackingParamsStrategy,
                aadStrategy
            )
        ))
    }
}
