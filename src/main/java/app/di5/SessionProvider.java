package app.di5;

import app.di.DependencyModule;
import app.di.Injection;
import app.http.HttpClient;

public abstract class SessionProvider implements DependencyModule {
	/**
	 * Wraps defaultHttpClient with headersInterceptor; the result goes through
	 * Injection.requireProvided before the cast.
	 */
	public static HttpClient provideOkHttpClient(HeadersInterceptor headersInterceptor, HttpClient defaultHttpClient) {
		return (HttpClient) Injection.requireProvided(HttpClientFactory.INSTANCE.withInterceptor(headersInterceptor, defaultHttpClient));
	}
}
