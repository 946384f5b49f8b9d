/*
 * Builds the DrawInfoApi client in a chain. createMoshi makes the JSON parser, createRetrofit
 * binds it to the HTTP client and the gateway's drawinfo base URL, and createApi turns that
 * Retrofit into the interface implementation. The object holds no state.
 */
package app.drawinfo3

import api.gateway.ApiGatewayConfiguration
import app.converter.LotteryTagConverterFactory
import app.drawinfo.converter.DrawDirectionConverterFactory
import app.drawinfo.converter.DrawPatternConverterFactory
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.drawinfoapi.adapter.DrawDirectionAdapter
import cz.garrimex.loterie.drawinfoapi.adapter.DrawPatternAdapter
import cz.garrimex.loterie.drawinfoapi.adapter.DrawSetNameAdapter
import cz.garrimex.loterie.drawinfoapi.adapter.LocalDateAdapter
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object DrawInfoApiFactory {
    fun createApi(retrofit: Retrofit): DrawInfoApi = retrofit.create(DrawInfoApi::class.java)

    /**
     * Adapters are tried in the order they are added and before Moshi's built-in ones.
     */
    fun createMoshi(): Moshi = Moshi.Builder()
        .add(BigDecimalAdapter)
        .add(LotteryTagAdapter)
        .add(DrawPatternAdapter)
        .add(DrawDirectionAdapter)
        .add(DrawSetNameAdapter)
        .add(LocalDateAdapter)
        .build()

    /**
     * Retrofit asks converter factories in order. Moshi claims the request and response bodies, so
     * the three later factories can matter only for other conversions, such as query strings.
     * Retrofit rejects a base URL that does not end in a slash.
     */
    fun createRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(
            apiGatewayConfiguration.buildUrl(
                api = "drawinfo",
            ),
        )
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addConverterFactory(LotteryTagConverterFactory())
        .addConverterFactory(DrawPatternConverterFactory())
        .addConverterFactory(DrawDirectionConverterFactory())
        .build()
}
