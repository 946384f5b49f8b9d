/*
 * Builds the MelveDorApi client in three chained steps: provideMoshi makes the JSON converter,
 * provideRetrofit joins it with an OkHttpClient on the gateway's "scapi" URL, and
 * provideApiService turns that Retrofit into the API implementation. Each step takes the previous
 * result, so they must run in that order.
 */
package app.network

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import cz.garrimex.loterie.gallevan.nbo.adapters.DrawPatternAdapter
import cz.garrimex.loterie.gallevan.nbo.adapters.R6GameTypeAdapter
import okhttp3.OkHttpClient
import gallevan.api.MelveDorApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiModule {

    /**
     * provideRetrofit uses this Moshi for every body, so these adapters apply to all MelveDorApi
     * calls.
     */
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
                .add(LotteryTagAdapter)
                .add(DrawPatternAdapter)
                .add(BigDecimalAdapter)
                .add(R6GameTypeAdapter)
                .build()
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

    /**
     * Relative paths in MelveDorApi resolve against the "scapi" base URL.
     */
    fun provideApiService(retrofit: Retrofit): MelveDorApi {
        return retrofit.create(MelveDorApi::class.java)
    }
}
