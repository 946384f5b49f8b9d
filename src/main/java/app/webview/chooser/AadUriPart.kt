/*
 * Adds the disable-aad query parameter to a URI when config.disableAad is true.
 */
package app.webview.chooser

import android.net.Uri
import app.res2.CoreConfiguration

class AadUriPart(private val config: CoreConfiguration) : UriPart {

    override suspend fun apply(builder: Uri.Builder) {
        builder.appendDisableAad(config.disableAad)
    }
}
