/*
 * Derives a new OkHttpClient from an existing one, with a header interceptor added.
 */
package app.di5

import okhttp3.OkHttpClient

object HttpClientFactory {

	fun withInterceptor(interceptor: HeadersInterceptor, okHttpClient: OkHttpClient): OkHttpClient =
		okHttpClient.newBuilder().addInterceptor(interceptor).build()
}
