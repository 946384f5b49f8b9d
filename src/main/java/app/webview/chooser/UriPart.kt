package app.webview.chooser

import android.net.Uri

/** One piece of a URI (authority, path, query, fragment...) that buildUri applies to the builder in turn. */
interface UriPart {
    suspend fun apply(builder: Uri.Builder)
}
