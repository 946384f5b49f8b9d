/*
 * Supplies the OkHttpClient binding by passing both arguments to
 * HttpClientFactory.withInterceptor, then through Injection.requireProvided, before the cast.
 */
package app.di5;

import app.di.DependencyModule;
import app.di.Injection;
import okhttp3.OkHttpClient;

public abstract class SessionProvider implements DependencyModule {
	public static OkHttpClient provideOkHttpClient(HeadersInterceptor headersInterceptor, OkHttpClient defaultHttpClient) {
		return (OkHttpClient) Injection.requireProvided(HttpClientFactory.INSTANCE.withInterceptor(headersInterceptor, defaultHttpClient));
	}
}
