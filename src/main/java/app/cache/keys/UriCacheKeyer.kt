/*
 * Produces cache keys for Uri data. Android resource URIs also get a hash of the current
 * configuration, so each configuration gets its own key.
 */
package app.cache.keys

import android.net.Uri
import app.config.ConfigHasher
import app.request.RequestContext

class UriCacheKeyer: KeyGenerator2 {
    override fun key(
        data: Any,
        requestContext: RequestContext
    ): String {
        // The unchecked cast means non-Uri data throws ClassCastException.
        return buildKey(data as Uri, requestContext)
    }

    fun buildKey(uri: Uri, requestContext: RequestContext): String {
        if (uri.scheme != "android.resource") {
            return uri.toString()
        }
        val configuration = requestContext.context.resources.configuration
        val hash = ConfigHasher.hash(configuration)
        return "$uri-$hash"
    }
}
