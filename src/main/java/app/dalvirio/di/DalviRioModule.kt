/*
 * Builds the objects used to call the dalvirio service and to hold expanded draws. provideMoshi's
 * Moshi goes into provideRetrofit, whose Retrofit then feeds provideDalviRioApi, so callers need
 * them in that order. The draws database is built in memory, and provideExpandedDrawsDao reads its
 * DAO from a database instance that the caller passes in.
 */
package app.dalvirio.di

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
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.wincheck.db.ExpandedDrawDao
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import wincheck.WincheckApi

object DalviRioModule {

    /**
     * Retrofit builds the WincheckApi implementation from the interface's declarations, using the
     * base URL and converter set in provideRetrofit.
     */
    fun provideDalviRioApi(retrofit: Retrofit): WincheckApi =
        retrofit.create(WincheckApi::class.java)

    /**
     * Each call builds a separate database, so code that must see the same draws has to share one
     * instance.
     */
    fun provideExpandedDrawsDb(applicationContext: Context): ExpandedDrawsDb {
        // An in-memory Room database keeps nothing on disk, so its contents are lost when the
        // instance is dropped or the process ends.
        return Room.inMemoryDatabaseBuilder(applicationContext, ExpandedDrawsDb::class.java).build()
    }

    fun provideExpandedDrawsDao(expandedDrawsDb: ExpandedDrawsDb): ExpandedDrawDao =
        expandedDrawsDb.expandedDrawDao()

    /**
     * Each adapter here handles its own type when dalvirio responses are parsed, so dropping one
     * breaks parsing of fields of that type.
     */
    fun provideMoshi(): Moshi =
        Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(SignificantDayLotteryTagAdapter)
            .add(LocalDateAdapter)
            .add(PatternAdapter)
            .add(WagerStatusAdapter)
            .add(WinningsTypeAdapter)
            .add(GameTypeAdapter)
            .add(GameNameAdapter)
            .add(ErrorCodeAdapter)
            .add(WinningStatusAdapter)
            .build()

    /**
     * The base URL comes from the gateway configuration for the name "dalvirio", and every request
     * goes through the given OkHttpClient with bodies converted by the given Moshi.
     */
    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("dalvirio"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
}
