/*
 * Adds a referer header, read from CoreConfiguration, to each Coil image request passing through
 * this interceptor, then proceeds down the chain.
 */
package referer

import app.res2.CoreConfiguration
import coil.intercept.Interceptor
import coil.request.ImageResult

class RefererInterceptor(private val configuration: CoreConfiguration) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        return chain.request.newBuilder().addHeader("referer", configuration.referrer).build().let {
            chain.proceed(it)
        }
    }
}
