/*
 * Builds the Retrofit instance for the update endpoints and creates the UpdateApi and PingService
 * proxies from whichever Retrofit is passed in. The base URL is built by the gateway configuration
 * from "scapi", and JSON goes through Moshi.
 */
package app.update

import com.squareup.moshi.Moshi
import api.gateway.ApiGatewayConfiguration
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    fun provideUpdateApi(retrofit: Retrofit): UpdateApi =
        retrofit.create(UpdateApi::class.java)

    fun providePingService(retrofit: Retrofit): PingService =
        retrofit.create(PingService::class.java)

    fun provideRetrofit(configuration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(configuration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
