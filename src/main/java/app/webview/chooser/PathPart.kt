/*
 * Sets the URI path; Uri.Builder percent-encodes the given text.
 */
package app.webview.chooser

import android.net.Uri

class PathPart(private val path: String) : UriPart {

    override suspend fun apply(builder: Uri.Builder) {
        builder.path(path)
    }
}
