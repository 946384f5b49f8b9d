package app.heat.di;

import api.gateway.ApiGatewayConfiguration;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TicketRepositoryModule implements Factory {
    /**
     * Returns a Retrofit, not a repository, built from gateway config, client and Moshi.
     */
    public static Retrofit provideTicketRepository(ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
