/*
 * Builds the offer service in three steps that must run in order. A Moshi instance with the
 * lottery tag and theme adapters feeds Retrofit's converter. Retrofit then targets the gateway URL
 * built for "scapi". Finally the service interface is created from that Retrofit.
 */
package app.di2

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import cz.garrimex.loterie.gallevan.evtavio.ThemeAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object EvtaVioNetworkModule {
    fun provideMoshi(): Moshi =
        Moshi
            .Builder()
            .add(LotteryTagAdapter)
            .add(ThemeAdapter)
            .build()

    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit =
        Retrofit
            .Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    fun provideEvtaVioService(retrofit: Retrofit): EvtaVioOfferService = retrofit.create(EvtaVioOfferService::class.java)
}
