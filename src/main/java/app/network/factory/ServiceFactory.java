package app.network.factory;

import Ys.K_2;

import app.config.HttpBaseUrlProvider;

import fs.z_2;

import w8.t_2;

public abstract class ServiceFactory implements dagger.internal.Factory {

    /**
     * Builds the retrofit instance through the shared SignalrApiModule singleton from the client,
     * Moshi and the base URL provider.
     */
    public static K_2 create(
            z_2 okHttpClient,
            t_2 moshi,
            HttpBaseUrlProvider httpBaseUrlProvider) {

        SignalrApiModule module = SignalrApiModule.INSTANCE;

        return (K_2) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideRetrofit(okHttpClient, moshi, httpBaseUrlProvider)
        );
    }

}
