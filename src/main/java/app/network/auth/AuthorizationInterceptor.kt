/*
 * OkHttp interceptor that rebuilds each outgoing request with a Basic Authorization header made
 * from the configured auth key, then passes the request on.
 */
package app.network.auth

import exponea.banner.ExponeaBannerConfiguration
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val configuration: ExponeaBannerConfiguration,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val authenticatedRequest =
            chain.request()
                .newBuilder()
                .header("Authorization", "Basic ${configuration.authKey}")
                .build()

        return chain.proceed(authenticatedRequest)
    }
}
