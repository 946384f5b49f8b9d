/*
 * Adds a fixed Key header to every request made through the client it is installed on.
 */
package fcm.registration

import okhttp3.Interceptor
import okhttp3.Response

internal class FcmTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val updatedRequest = originalRequest.newBuilder()
            .header("Key", "da")
            .build()
        return chain.proceed(updatedRequest)
    }
}
