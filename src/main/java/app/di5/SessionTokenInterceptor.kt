package app.di5

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [Interceptor] that adds the "X-Session-Token" header to requests when a session token is available.
 */
class SessionTokenInterceptor(private val sessionProvider: Mapper) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		// Blocks OkHttp's calling thread during the lookup; with no session, the request goes out
		// without the header.
		val sessionToken = runBlocking { sessionProvider.map()?.sessionToken }
		val requestBuilder = chain.request().newBuilder()
		if (sessionToken != null) {
			requestBuilder.header("X-Session-Token", sessionToken)
		}
		return chain.proceed(requestBuilder.build())
	}
}
