/*
 * Builds the network stack in order: a Moshi instance with the game orientation adapter, then a
 * Retrofit client whose base URL comes from the gateway configuration with "scapi" and whose JSON
 * goes through that Moshi, then service interfaces created from that one Retrofit.
 */
package api2

import api.gateway.ApiGatewayConfiguration
import app.games.GamesApi
import app.splash.types.ToolbarLogoApi
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.ralverex.model.converters.OrientationAdapter as GameOrientationAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

object ApiServiceFactory {
    /**
     * The reified create extension picks the interface from the declared return type.
     */
    fun createScApiService(retrofit: Retrofit): GamesApi = retrofit.create()

    fun createMoshi() = Moshi.Builder()
        .add(GameOrientationAdapter)
        .build()

    fun createRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(configuration.buildUrl("scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun createRetailService(retrofit: Retrofit): ToolbarLogoApi = retrofit.create()
}
