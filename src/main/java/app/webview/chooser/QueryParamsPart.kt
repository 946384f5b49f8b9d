/*
 * Appends every map entry as a query parameter, in map iteration order; the second constructor
 * wraps one pair.
 */
package app.webview.chooser

import android.net.Uri

class QueryParamsPart(private val queries: Map<String, String>) : UriPart {

    constructor(key: String, value: String) : this(mapOf(key to value))

    override suspend fun apply(builder: Uri.Builder) {

        for ((key, value) in queries) {

            builder.appendQueryParameter(key, value)
        }
    }
}
