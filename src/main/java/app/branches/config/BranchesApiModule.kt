/*
 * Wires the branches API client. createMoshi registers the day-of-week and opening-hours adapters.
 * createRetrofit returns an unbuilt Retrofit.Builder holding the base URL, OkHttp client and Moshi
 * converter. createBranchesApi builds that into a BranchApi, so calls follow that order, each
 * output feeding the next.
 */
package app.branches.config

import branch.api.BranchApi
import branch.api.SubscriptionKeyInterceptor
import com.squareup.moshi.Moshi
import cz.garrimex.branches.adapter.DayOfWeekAdapter
import cz.garrimex.branches.adapter.OpeningHoursAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object BranchesApiModule {

    /**
     * Each call builds a new Retrofit instance from the given builder.
     */
    fun createBranchesApi(retrofit: Retrofit.Builder): BranchApi {
        return retrofit.build().create(BranchApi::class.java)
    }

    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(DayOfWeekAdapter)
            .add(OpeningHoursAdapter)
            .build()
    }

    fun createRetrofit(
        branchesApiConfiguration: BranchesApiConfiguration,
        interceptors: List<Interceptor>,
        moshi: Moshi
    ): Retrofit.Builder {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the configured URL cannot be
        // parsed.
        return Retrofit.Builder()
            .baseUrl(branchesApiConfiguration.baseUrl)
            .client(
                OkHttpClient.Builder().apply {
                    // The subscription key interceptor is added first, so on each request it runs
                    // before any of the supplied interceptors.
                    addInterceptor(SubscriptionKeyInterceptor(branchesApiConfiguration.subscriptionKey))
                    interceptors.forEach {
                        addInterceptor(it)
                    }
                }.build()
            )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
    }
}
