package app.network.factory;

import retrofit2.Retrofit;

import app.config.HttpBaseUrlProvider;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

public abstract class ServiceFactory implements dagger.internal.Factory {

    /**
     * Builds the retrofit instance through the shared SignalrApiModule singleton from the client,
     * Moshi and the base URL provider.
     */
    public static Retrofit create(
            OkHttpClient okHttpClient,
            Moshi moshi,
            HttpBaseUrlProvider httpBaseUrlProvider) {

        SignalrApiModule module = SignalrApiModule.INSTANCE;

        return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideRetrofit(okHttpClient, moshi, httpBaseUrlProvider)
        );
    }

}
