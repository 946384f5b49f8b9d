/*
 * Builds Retrofit clients and typed service proxies for two gateway back ends. Each Retrofit
 * shares the given OkHttp client and Moshi instance but takes its base URL from the gateway
 * configuration under a different key.
 */
package geolocation

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import geolocation2.GeolocationApi
import geolocation2.SecondaryGeolocationApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiModule {
    /**
     * Each service must be created from the Retrofit built by its matching factory below. Passing
     * the other one sends its calls to the wrong base URL.
     */
    fun createMapyService(retrofit: Retrofit): GeolocationApi {
        return retrofit.create(GeolocationApi::class.java)
    }

    fun createMapyRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("mapycz"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun createScapiService(retrofit: Retrofit): SecondaryGeolocationApi {
        return retrofit.create(SecondaryGeolocationApi::class.java)
    }

    fun createScapiRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}
