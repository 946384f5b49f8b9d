/*
 * Wires the bet-success network stack: a Moshi instance with custom adapters, a Retrofit instance
 * aimed at the gateway's "scapi" API that uses that Moshi, and the BetSuccessApi built from that
 * Retrofit. This gives the call order createMoshi, then createRetrofit, then createBetSuccessApi.
 */
package app.providers

import api.gateway.ApiGatewayConfiguration
import app.converter.LotteryTagConverterFactory
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import cz.garrimex.loterie.gallevan.nbo.adapters.DrawPatternAdapter
import cz.garrimex.loterie.gallevan.nbo.adapters.Rychla6ParityAdapter
import cz.garrimex.loterie.gallevan.nbo.adapters.Rychla6ScaleAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object MelveDorModule {

    /**
     * Moshi checks adapters in the order they were added, before its built-in ones, so these
     * custom adapters win for the types they handle.
     */
    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(LotteryTagAdapter)
            .add(BigDecimalAdapter)
            .add(DrawPatternAdapter)
            .add(Rychla6ScaleAdapter)
            .add(Rychla6ParityAdapter)
            .build()
    }

    fun createBetSuccessApi(retrofit: Retrofit): BetSuccessApi {
        return retrofit.create(BetSuccessApi::class.java)
    }

    /**
     * Retrofit asks converter factories in the order they were added, so the Moshi factory is
     * consulted first and LotteryTagConverterFactory after it.
     */
    fun createRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit.Builder()
        .baseUrl(apiGatewayConfiguration.buildUrl(api = "scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addConverterFactory(
            LotteryTagConverterFactory()
        )
        .build()
}
