package app.dalvirio.di

import Ys.K_2
import Zs.a_2
import android.content.Context
import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.solbevio.SignificantDayLotteryTagAdapter
import cz.garrimex.loterie.wincheck.api.adapter.ErrorCodeAdapter
import cz.garrimex.loterie.wincheck.api.adapter.GameNameAdapter
import cz.garrimex.loterie.wincheck.api.adapter.GameTypeAdapter
import cz.garrimex.loterie.wincheck.api.adapter.LocalDateAdapter
import cz.garrimex.loterie.wincheck.api.adapter.PatternAdapter
import cz.garrimex.loterie.wincheck.api.adapter.WagerStatusAdapter
import cz.garrimex.loterie.wincheck.api.adapter.WinningStatusAdapter
import cz.garrimex.loterie.wincheck.api.adapter.WinningsTypeAdapter
import cz.garrimex.loterie.wincheck.db.ExpandedDrawsDb
import draws.ExpandedDrawDao
import fs.z_2
import w8.t_2
import wincheck.WincheckApi

object DalviRioModule {

    /**
     * The returned WincheckApi is backed by the client built in provideRetrofit, so it shares its
     * base URL and converters.
     */
    fun provideDalviRioApi(retrofit: K_2): WincheckApi =
        retrofit.b(WincheckApi::class.java)

    fun provideExpandedDrawsDb(applicationContext: Context): ExpandedDrawsDb {
        // An in-memory Room database keeps nothing on disk, so expanded draws are lost whenever
        // the process ends.
        return Room.inMemoryDatabaseBuilder(applicationContext, ExpandedDrawsDb::class.java).d()
    }

    fun provideExpandedDrawsDao(expandedDrawsDb: ExpandedDrawsDb): ExpandedDrawDao =
        expandedDrawsDb.expandedDrawDao

    /**
     * Each adapter here handles its own type when dalvirio responses are parsed, so dropping one
     * breaks parsing of fields of that type.
     */
    fun provideMoshi(): t_2 =
        t_2.a_2()
            .a(BigDecimalAdapter)
            .a(SignificantDayLotteryTagAdapter)
            .a(LocalDateAdapter)
            .a(PatternAdapter)
            .a(WagerStatusAdapter)
            .a(WinningsTypeAdapter)
            .a(GameTypeAdapter)
            .a(GameNameAdapter)
            .a(ErrorCodeAdapter)
            .a(WinningStatusAdapter)
            .d()

    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: z_2,
        moshi: t_2
    ): K_2 =
        K_2.b_2()
            .c(apiGatewayConfiguration.buildUrl("dalvirio"))
            .f(okHttpClient)
            .a(a_2.f(moshi))
            .d()
}
