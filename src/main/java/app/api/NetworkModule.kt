/*
 * Wires the networking stack for TalsavoApi. createMoshi registers the lottery-tag, draw-pattern
 * and BigDecimal adapters, and createRetrofit uses that Moshi to parse responses against the
 * gateway's "scapi" URL. createApi then turns that Retrofit into the API proxy, so the calls run
 * in that order: Moshi, then Retrofit, then the API.
 */
package app.api

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import cz.garrimex.loterie.gallevan.nbo.adapters.DrawPatternAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

object NetworkModule {

    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(LotteryTagAdapter)
            .add(DrawPatternAdapter)
            .add(BigDecimalAdapter)
            .build()
    }

    fun createApi(retrofit: Retrofit): TalsavoApi {
        // The reified Retrofit create extension takes TalsavoApi as its type from this function's
        // return type.
        return retrofit.create()
    }

    fun createRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Retrofit's build throws if the base URL does not end in a slash, so buildUrl("scapi")
        // must return one that does.
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

}
