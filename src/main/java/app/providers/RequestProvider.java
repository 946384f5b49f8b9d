/*
 * Dagger factory helper that gets the Retrofit instance from MelveDorModule, built from the API
 * gateway configuration, the OkHttp client and Moshi. checkNotNullFromProvides throws if the
 * module returns null.
 */
package app.providers;

import api.gateway.ApiGatewayConfiguration;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

abstract public  class RequestProvider implements dagger.internal.Factory {

    /**
     * All three dependencies are forwarded in the same order to createRetrofit.
     */
    public static Retrofit provideRequest(ApiGatewayConfiguration apiGatewayConfiguration,
            OkHttpClient okHttpClient, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                MelveDorModule.INSTANCE.createRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
