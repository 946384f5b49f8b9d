/*
 * Provider functions that build the banner feature's networking and storage objects. A Moshi
 * instance with two custom adapters is passed to Retrofit's converter, and that Retrofit instance
 * creates the BannersApi client. Separately, a Room database supplies the LotteryHandler DAO.
 * Callers must therefore build Moshi before Retrofit and Retrofit before the API, and build the
 * database before asking it for the DAO.
 */
package app.banners.di

import android.content.Context
import androidx.room.Room
import banners.repository.BannersApi
import com.squareup.moshi.Moshi
import api.gateway.ApiGatewayConfiguration
import cz.garrimex.loterie.banners.converter.LocalDateAdapter
import cz.garrimex.loterie.banners.database.BannersDb
import cz.garrimex.loterie.lottery.adapter.LotteryTagAdapter
import app.banner2.LotteryHandler
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object BannersModule {

    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(LocalDateAdapter)
            .add(LotteryTagAdapter)
            .build()
    }

    fun provideBannersDatabase(applicationContext: Context): BannersDb {
        // Room's in-memory database keeps its data only as long as this object lives, and every
        // call returns a separate empty database. All users of the DAO must share one returned
        // instance.
        return Room.inMemoryDatabaseBuilder(applicationContext, BannersDb::class.java).build()
    }

    fun provideBannersDao(database: BannersDb): LotteryHandler {
        return database.remoteBannerDao()
    }

    fun provideRetrofit(
        configuration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // configuration.buildUrl("scapi") supplies the base URL. Retrofit rejects a base URL whose
        // path does not end in "/", so buildUrl must return one that does.
        return Retrofit.Builder()
            .baseUrl(configuration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun provideBannersApi(retrofit: Retrofit): BannersApi {
        return retrofit.create(BannersApi::class.java)
    }
}
