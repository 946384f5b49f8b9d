/*
 * Copies each outgoing OkHttp request, sets every header built by SessionHeaders on the copy, then
 * passes it down the chain.
 */
package app.di5

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that adds headers defined in [SessionHeaders] to requests.
 */
class HeadersInterceptor(private val composer: SessionHeaders) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val original: Request = chain.request()
		val requestBuilder: Request.Builder = original.newBuilder()
		// A new X-BTMID is generated only when the request has none, so an X-BTMID the caller
		// already set is kept.
		val addBetId: Boolean = original.header("X-BTMID") == null;
		composer.buildHeaders(addBetId).forEach { (key, value) ->
			requestBuilder.header(key, value)
		}

		return chain.proceed(requestBuilder.build())
	}
}
