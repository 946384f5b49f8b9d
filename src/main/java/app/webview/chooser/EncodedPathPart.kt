/*
 * Sets the URI path from already percent-encoded text, unchanged.
 */
package app.webview.chooser

import android.net.Uri

class EncodedPathPart(private val path: String) : UriPart {

    override suspend fun apply(builder: Uri.Builder) {
        builder.encodedPath(path)
    }
}
