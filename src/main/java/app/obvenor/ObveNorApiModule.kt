/*
 * Sets up Retrofit for ObveNorApi: createRetrofit builds the instance that createApi needs.
 */
package app.obvenor

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import obvenor.ObveNorApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ObveNorApiModule {

  fun createRetrofit(
    apiGatewayConfiguration: ApiGatewayConfiguration,
    okHttpClient: OkHttpClient,
    moshi: Moshi
  ): Retrofit {
    // Requests go through the given OkHttpClient and bodies are parsed with the given Moshi. The
    // gateway configuration builds the base URL from the ls-player-data-public key.
    return Retrofit.Builder()
      .baseUrl(apiGatewayConfiguration.buildUrl("ls-player-data-public"))
      .client(okHttpClient)
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .build()
  }

  /**
   * Retrofit generates the ObveNorApi implementation at runtime.
   */
  fun createApi(retrofit: Retrofit): ObveNorApi {
    return retrofit.create(ObveNorApi::class.java)
  }
}
