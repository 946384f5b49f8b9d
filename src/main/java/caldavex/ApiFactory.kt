/*
 * Builds a Retrofit instance and from it a CaldaVexConfigService; createApi takes the result of
 * createRetrofit, so that call comes first.
 */
package caldavex

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiFactory {
    fun createApi(
        retrofit: Retrofit,
    ): CaldaVexConfigService = retrofit.create(CaldaVexConfigService::class.java)

    fun createRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        // The base URL is the gateway's "scapi" path, and Moshi decodes response bodies such as
        // CaldaVexConfig.
        return Retrofit.Builder()
            .baseUrl(
                configuration.buildUrl(
                    "scapi",
                ),
            )
            .client(
                okHttpClient,
            )
            .addConverterFactory(
                MoshiConverterFactory.create(
                    moshi,
                ),
            )
            .build()
    }
}
