/*
 * Wires the promo-layer ad feature: it builds a Moshi instance with BigDecimal and lottery-tag
 * adapters, a Retrofit client on top of it, and the PromoLayersApi from that Retrofit. It also
 * opens two Room databases, a named persistent views database and an unnamed in-memory ad
 * database, and hands out one DAO from each. Build order follows the parameters: provideMoshi,
 * then provideRetrofit, then provideRalverexAdApi. The databases need only the application
 * Context.
 */
package app.di6

import android.content.Context
import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdDb
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdViewsDb
import cz.garrimex.loterie.selbelor.flow.escratchad.db.EscratchadOrderDao
import cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdDao
import ralverex.RalverexAdMigrations
import okhttp3.OkHttpClient
import promo2.PromoLayersApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RalverexAdModule {

    fun provideRalverexAdApi(retrofit: Retrofit): PromoLayersApi {
        return retrofit.create(PromoLayersApi::class.java)
    }

    fun provideRalverexAdViewsDb(
        applicationContext: Context,
    ): RalverexAdViewsDb {
        // File-backed database named "RALVEREX_AD_VIEWS", so its data outlives the process; the
        // registered migrations let an existing file be upgraded to a newer schema version.
        return Room.databaseBuilder(
            applicationContext,
            RalverexAdViewsDb::class.java,
            "RALVEREX_AD_VIEWS"
        ).addMigrations(RalverexAdMigrations.getMigration())
            .build()
    }

    fun provideRalverexAdDao(
        ralverexAdDb: RalverexAdDb
    ): RalverexAdDao {
        return ralverexAdDb.ralverexAdDao()
    }

    fun provideRalverexAdViewsDao(
        ralverexAdViewsDb: RalverexAdViewsDb
    ): EscratchadOrderDao {
        return ralverexAdViewsDb.ralverexAdViewsDao()
    }

    fun provideRalverexAdDb(
        applicationContext: Context,
    ): RalverexAdDb {
        // No name means no file: contents vanish when the process ends, and each call creates a
        // separate empty database, so only holders of the same instance share data.
        return Room.inMemoryDatabaseBuilder(
            applicationContext,
            RalverexAdDb::class.java
        ).build()
    }

    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(LotteryTagAdapter)
            .build()
    }

    fun provideRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // The base URL comes from the gateway configuration for "scapi", and the Moshi converter
        // means request and response bodies use the BigDecimal and tag adapters.
        return Retrofit.Builder()
            .baseUrl(configuration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

}
