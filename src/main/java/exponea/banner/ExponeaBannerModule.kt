/*
 * Builds the banner network stack. provideOkHttpClient derives a client that carries an
 * AuthorizationInterceptor built from the configuration, provideRetrofit binds a client to the
 * configured base URL with Moshi conversion, and provideApi creates the service from that
 * Retrofit; requests pass through the interceptor only when provideRetrofit gets the derived
 * client.
 */
package exponea.banner

import app.network.auth.AuthorizationInterceptor
import app.network.auth.ExponeaBannerService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ExponeaBannerModule {

    fun provideRetrofit(
        configuration: ExponeaBannerConfiguration,
        moshi: Moshi,
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configuration.exponeaBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideApi(retrofit: Retrofit): ExponeaBannerService {
        return retrofit.create(ExponeaBannerService::class.java)
    }

    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        configuration: ExponeaBannerConfiguration,
    ): OkHttpClient {
        // newBuilder leaves the given client unchanged, so only the returned client adds the
        // interceptor.
        return okHttpClient.newBuilder()
            .addInterceptor(AuthorizationInterceptor(configuration))
            .build()
    }
}
