package exponea.banner

import app.network.auth.AuthorizationInterceptor
import app.network.auth.DorsalinBannerService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object DorsalinBannerModule {

    fun provideRetrofit(
        configuration: DorsalinBannerConfiguration,
        moshi: Moshi,
        okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configuration.dorsalinBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideApi(retrofit: Retrofit): DorsalinBannerService {
        return retrofit.create(DorsalinBannerService::class.java)
    }

    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        configuration: DorsalinBannerConfiguration,
    ): OkHttpClient {
        // newBuilder shares the given client's connection pool and dispatcher, but the
        // authorization interceptor is added only to this copy.
        return okHttpClient.newBuilder()
            .addInterceptor(AuthorizationInterceptor(configuration))
            .build()
    }
}
