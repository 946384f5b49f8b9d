/*
 * Builds the networking stack for the draw-games API by hand. provideMoshi and provideHttpClient
 * feed provideRetrofit, and provideApiService turns that Retrofit instance into a BetsApi proxy.
 * The object holds no state, so callers must pass each result along themselves and call the
 * functions in that order.
 */
package app.bridge

import api.gateway.ApiGatewayConfiguration
import app.evtavio.api.BetsApi
import chat.network.PlatformHeaderInterceptor
import chat.network.SessionTokenInterceptor
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.bettingapi.moshiadapter.BetStatusAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.BoardTypeAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.DrawPatternAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.GameNameAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.LocalDateAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.SystemBetTypeAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.WagerTypeAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.WinningStatusAdapter
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object NetworkModule {

    fun provideApiService(retrofit: Retrofit): BetsApi = retrofit.create(BetsApi::class.java)

    /**
     * Moshi tries these adapters in the order they are added, ahead of its built-in ones.
     */
    fun provideMoshi(
    ): Moshi = Moshi.Builder()
        .add(BigDecimalAdapter)
        .add(SystemBetTypeAdapter)
        .add(DrawPatternAdapter)
        .add(BetStatusAdapter)
        .add(BoardTypeAdapter)
        .add(WinningStatusAdapter)
        .add(LocalDateAdapter)
        .add(GameNameAdapter)
        .add(WagerTypeAdapter)
        .build()

    fun provideHttpClient(
        authorizationInterceptor: SessionTokenInterceptor,
        platformInterceptor: PlatformHeaderInterceptor,
        okHttpClient: OkHttpClient
    ): OkHttpClient {
        // newBuilder derives a client that shares the given client's pool and settings and leaves
        // the original unchanged. The session-token interceptor is added first, so it sees each
        // request before the platform interceptor does.
        return okHttpClient
            .newBuilder()
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(platformInterceptor)
            .build()
    }

    fun provideRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("drawgames"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

}
