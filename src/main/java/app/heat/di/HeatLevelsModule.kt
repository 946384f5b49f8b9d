/*
 * Provider functions for the heat-level feature: an on-disk Room database for heat-level settings,
 * a separate in-memory Room database for number items, and a Retrofit client whose Moshi carries
 * the statistics-key and lottery-tag adapters. Each DAO comes from its database and the API from
 * Retrofit, so those must be built first.
 */
package app.heat.di

import android.content.Context
import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import app.converter.LotteryTagConverterFactory
import app.heatmap.HeatLevelSettingsDao
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import cz.garrimex.loterie.ticketui.board.statistics.api.NumberKeyAdapter
import cz.garrimex.loterie.ticketui.board.statistics.api.SetKeyAdapter
import cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsDatabase
import cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsInMemoryDatabase
import cz.garrimex.loterie.ticketui.board.statistics.db.NumberItemDao
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object HeatLevelsModule {
    fun provideHeatLevelsDao(db: HeatLevelsDatabase): HeatLevelSettingsDao = db.heatLevelSettingsDao()

    fun provideHeatLevelsApi(retrofit: Retrofit): HeatLevelApi = retrofit.create(HeatLevelApi::class.java)

    /**
     * Stored in the database file "heat_levels_db"; each call builds a new database instance.
     */
    fun provideHeatLevelsDatabase(context: Context): HeatLevelsDatabase =
        Room.databaseBuilder(context, HeatLevelsDatabase::class.java, "heat_levels_db")
            .build()

    /**
     * Its contents live only in memory and are lost once the database is closed.
     */
    fun provideInMemoryHeatLevelsDatabase(context: Context): HeatLevelsInMemoryDatabase =
        Room.inMemoryDatabaseBuilder(context, HeatLevelsInMemoryDatabase::class.java)
            .build()

    fun provideInMemoryHeatLevelsDao(db: HeatLevelsInMemoryDatabase): NumberItemDao = db.numberItemDao()

    fun provideMoshi(): Moshi =
        Moshi.Builder()
            .add(SetKeyAdapter)
            .add(NumberKeyAdapter)
            .add(LotteryTagAdapter)
            .build()

    /**
     * The base URL is the gateway URL built for "drawinfo"; Retrofit tries converter factories in
     * the order they are added, Moshi first.
     */
    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("drawinfo"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addConverterFactory(LotteryTagConverterFactory())
            .build()
}
