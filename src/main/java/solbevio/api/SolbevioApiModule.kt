/*
 * Builds the remote service in three steps. First a Moshi instance with the lottery tag adapter,
 * then a Retrofit using that Moshi converter and the given OkHttp client, and finally the service
 * interface created from that Retrofit. Call createMoshi and createRetrofit before passing the
 * Retrofit to createApiService.
 */
package solbevio.api

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.solbevio.SignificantDayLotteryTagAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SolbevioApiModule {

    fun createApiService(retrofit: Retrofit): SolbevioApiService {
        return retrofit.create(SolbevioApiService::class.java)
    }

    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(SignificantDayLotteryTagAdapter)
            .build()
    }

    fun createRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Endpoint paths in SolbevioApiService resolve against the gateway URL built for "scapi".
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
