/*
 * Builds the Retrofit implementation of ValreLorApi. Requests go to the gateway URL built from
 * "scapi" and are sent through the given OkHttpClient. The given Moshi instance converts request
 * and response bodies.
 */
package app.valrelor

import api.gateway.ApiGatewayConfiguration
import app.valrelor.config.ValreLorApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object ApiServiceModule {

    fun createApiService(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): ValreLorApi = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(ValreLorApi::class.java)
}
