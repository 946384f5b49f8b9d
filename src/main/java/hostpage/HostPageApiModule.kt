/*
 * Builds the Retrofit client and the HostPageApi proxy from it. Call createRetrofit first, because
 * createHostPageApi only wraps the Retrofit instance it is given.
 */
package hostpage

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object HostPageApiModule {

    fun createHostPageApi(retrofit: Retrofit): HostPageApi = retrofit.create(HostPageApi::class.java)

    fun createRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
}
