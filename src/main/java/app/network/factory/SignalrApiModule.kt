/*
 * Builds the Retrofit client for the notification backend from the configured base URL, the given
 * OkHttp client and Moshi for JSON, then creates the SignalrJwtApi proxy from that client.
 */
package app.network.factory

import com.squareup.moshi.Moshi
import config.NotificationConfigProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SignalrApiModule {

    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient,
                        moshi: Moshi,
                        configuration: NotificationConfigProvider) : Retrofit =
        Retrofit.Builder()
            .baseUrl(configuration.baseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    fun provideSignalrJwtApi(retrofit: Retrofit) : SignalrJwtApi =
        retrofit.create(SignalrJwtApi::class.java)
}
