/*
 * Builds the network stack for the personalization API. A Moshi instance carrying the lottery tag
 * adapter feeds Retrofit's JSON converter. Retrofit is rooted at the gateway's "scapi" URL and
 * creates the PersonalizationApi implementation.
 */
package personalization

import api.gateway.ApiGatewayConfiguration
import app.personalization.api.PersonalizationApi
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(LotteryTagAdapter)
            .build()
    }

    fun provideRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // The base URL comes from the gateway configuration for "scapi", and every request goes
        // through the OkHttpClient passed in.
        return Retrofit.Builder()
            .baseUrl(configuration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideApiServices(retrofit: Retrofit): PersonalizationApi =
        retrofit.create(PersonalizationApi::class.java)
}
