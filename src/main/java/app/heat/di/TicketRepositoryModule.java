package app.heat.di;

import api.gateway.ApiGatewayConfiguration;

import Ys.Retrofit;

import fs.OkHttpClient;

import w8.t_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TicketRepositoryModule implements Factory {
    /**
     * Returns a Retrofit, not a repository, built from gateway config, client and t_2.
     */
    public static Retrofit provideTicketRepository(ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, t_2 moshi) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(HeatLevelsModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
