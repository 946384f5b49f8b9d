/*
 * Builds the Retrofit instance for the config endpoints, then the API from it; createRetrofit must
 * run first.
 */
package app.myaccount.config

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object MyAccountConfigApiFactory {

    fun createRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        // The API's relative paths resolve against the gateway's "scapi" URL, and Moshi decodes
        // the response bodies.
        return Retrofit.Builder()
            .baseUrl(configuration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun createConfigApi(retrofit: Retrofit): MyAccountConfigApi =
        retrofit.create(MyAccountConfigApi::class.java)
}
