/*
 * Builds a URI string by applying each non-null part, in list order, to one Uri.Builder; null
 * entries are skipped.
 */
package app.webview.chooser

import android.net.Uri

suspend fun buildUri(parts: List<UriPart?>): String {

    val builder = Uri.Builder()
    for (part in parts.filterNotNull()) {
        part.apply(builder)
    }
    return builder.build().toString()
}

fun Uri.Builder.appendDisableAad(disable: Boolean): Uri.Builder {
    return if (disable) appendQueryParameter("disable-aad", "") else this
}
