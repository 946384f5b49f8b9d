/*
 * Builds the pieces for calling the registration API: a Moshi instance that includes
 * OpenInAdapter, and a Retrofit client that uses it. Callers should pass the Moshi from
 * provideMoshi to provideApi so that OpenInAdapter applies to responses.
 */
package app.registration

import api.gateway.ApiGatewayConfiguration
import app.registration2.RegistrationApi
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.user.registration.config.OpenInAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    fun provideMoshi(): Moshi {
        return Moshi.Builder().add(OpenInAdapter).build()
    }

    fun provideApi(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): RegistrationApi {
        // The base URL comes from the gateway configuration for "scapi". Requests run on the given
        // OkHttp client, and bodies are converted through the supplied Moshi.
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(RegistrationApi::class.java)
    }
}
