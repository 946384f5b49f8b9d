/*
 * Wires the time API in three steps, called in this order. provideMoshi registers
 * ServerDateTimeAdapter. provideRetrofit pairs that Moshi with the given HTTP client and a base
 * URL built from the gateway's "scapi" entry. provideOutageApi then creates the TimeApi from the
 * resulting Retrofit.
 */
package outage

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import api.gateway.ApiGatewayConfiguration
import api.time.TimeApi
import cz.garrimex.loterie.servertime.api.ServerDateTimeAdapter
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi

object NetworkModule {

    fun provideOutageApi(retrofit: Retrofit): TimeApi {
        return retrofit.create(TimeApi::class.java)
    }

    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideMoshi(): Moshi {
        return Moshi
            .Builder()
            .add(ServerDateTimeAdapter)
            .build()
    }
}
