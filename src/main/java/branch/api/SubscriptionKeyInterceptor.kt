/*
 * Adds identification headers to each outgoing OkHttp request, including the subscription key
 * given at construction, then passes the rebuilt request on down the chain.
 */
package branch.api

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class SubscriptionKeyInterceptor(private val subscriptionKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any existing value with the same name, and X-BTMID takes the first 24
        // characters of a new random UUID, so it differs on each request.
        return chain.proceed(
            originalRequest
                .newBuilder()
                .header("X-BTMID", UUID.randomUUID().toString().substring(0, 24))
                .header("X-USER-ID", "<USER_ID>")
                .header("Ocp-Apim-Subscription-Key", subscriptionKey)
                .build(),
        )
    }
}
