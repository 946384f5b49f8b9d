/*
 * Builds the Retrofit pieces for the syndicate calls. buildMoshi extends a shared Moshi,
 * buildRetrofit binds a Moshi to the drawgames base URL, and createCylalixService turns that
 * Retrofit into the API. The notification API is built separately, with its own converter.
 */
package app.di.factories

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import api.gateway.ApiGatewayConfiguration
import cz.garrimex.loterie.bettingapi.moshiadapter.LocalDateAdapter
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateDayApiAdapter
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateSizeApiAdapter
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateStatusAdapter
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateTypeAdapter
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi
import wager.json.BoardRequestListAdapter

object SyndicateApiModule {

    /**
     * newBuilder leaves the passed Moshi untouched and returns a new one that holds its adapters
     * plus the syndicate and board adapters.
     */
    fun buildMoshi(moshi: Moshi): Moshi {
        return moshi.newBuilder()
                .add(SyndicateSizeApiAdapter)
                .add(SyndicateDayApiAdapter)
                .add(SyndicateTypeAdapter)
                .add(SyndicateStatusAdapter)
                .add(BoardRequestListAdapter.FACTORY)
                .build()
    }

    /**
     * Pass the Moshi from buildMoshi here, or parsing lacks the syndicate adapters. Retrofit
     * rejects a base URL that does not end in a slash.
     */
    fun buildRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
                .baseUrl(apiGatewayConfiguration.buildUrl("drawgames"))
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }

    fun createCylalixService(retrofit: Retrofit): CylalixApiService {
        return retrofit.create(CylalixApiService::class.java)
    }

    /**
     * Uses a fresh Moshi with only LocalDateAdapter and the scapi base URL, so none of the
     * syndicate adapters apply to these responses.
     */
    fun createScapiService(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient): SyndicateNotificationApi {
        val moshi = Moshi.Builder()
                .add(LocalDateAdapter)
                .build()

        val retrofit = Retrofit.Builder()
                .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()

        return retrofit.create(SyndicateNotificationApi::class.java)
    }
}
