/*
 * Creates the rules storage and network pieces for dependency wiring. provideRulesDb opens the
 * Room database, and provideRulesDao takes that database to expose its DAO. provideMoshi builds
 * one Moshi instance with the rules adapters. Both Retrofit providers take that Moshi, a shared
 * OkHttpClient and the gateway configuration. They differ only in the service name passed to
 * buildUrl and the interface they create.
 */
package app.rules

import android.content.Context
import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.rules.api.BetTypeIdAdapter
import cz.garrimex.loterie.rules.api.DivisionNameAdapter
import cz.garrimex.loterie.rules.db.RulesDb
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import rules.data.BetSettler
import rules.data.RuleMigrations
import rules2.RulesApi
import rules2.RulesUpdateApi

object RulesModule {

    fun provideRulesDb(applicationContext: Context): RulesDb {
        // Room needs a migration for every schema version step, and no destructive fallback is
        // set. An existing file at a version step with no migration here therefore fails to open
        // instead of being wiped.
        return Room.databaseBuilder(applicationContext, RulesDb::class.java, "database_rules")
            .addMigrations(RuleMigrations.migration1To2())
            .addMigrations(RuleMigrations.migration2To3())
            .build()
    }

    /**
     * The two Retrofit providers below must receive this instance so that their converters use
     * these adapters.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(BigDecimalAdapter)
        .add(BetTypeIdAdapter)
        .add(DivisionNameAdapter)
        .build()

    /**
     * Both providers must get this same Moshi; a plain Moshi lacks the adapters registered in
     * provideMoshi.
     */
    fun provideDalviRioApi(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): RulesApi =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("dalvirio"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(RulesApi::class.java)

    fun provideRulesDao(database: RulesDb): BetSettler = database.rulesDao

    fun provideScApi(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): RulesUpdateApi =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(RulesUpdateApi::class.java)
}
