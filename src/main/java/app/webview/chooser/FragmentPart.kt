/*
 * Sets the URI fragment; Uri.Builder encodes the given text.
 */
package app.webview.chooser

import android.net.Uri

class FragmentPart(private val fragment: String) : UriPart {

    override suspend fun apply(builder: Uri.Builder) {
        builder.fragment(fragment)
    }
}
