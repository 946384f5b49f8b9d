/*
 * OkHttp interceptor that rebuilds every outgoing request with the X-PLATFORM header set to "A"
 * and then passes it on. Because header() is used, any existing value under that name is replaced.
 */
package chat.network

import okhttp3.Interceptor
import okhttp3.Response

internal class PlatformHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain
                .request()
                .newBuilder()
                .header(PLATFORM, PLATFORM_ANDROID)
                .build(),
        )

    private companion object {
        const val PLATFORM = "X-PLATFORM"
        const val PLATFORM_ANDROID = "A"
    }
}
