/*
 * Builds the Retrofit instance by passing the OkHttp client, the Moshi instance and the base-URL
 * provider to the SignalrApiModule singleton; the result then goes through a null check that fails
 * if the module returns null.
 */
package app.network.factory;

import retrofit2.Retrofit;

import config.NotificationConfigProvider;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

public abstract class ServiceFactory implements dagger.internal.Factory {

    public static Retrofit create(
            OkHttpClient okHttpClient,
            Moshi moshi,
            NotificationConfigProvider httpBaseUrlProvider) {

        SignalrApiModule module = SignalrApiModule.INSTANCE;

        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideRetrofit(okHttpClient, moshi, httpBaseUrlProvider)
        );
    }

}
