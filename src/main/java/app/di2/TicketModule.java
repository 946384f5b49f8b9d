/*
 * provideTicket builds the Retrofit instance by passing the gateway configuration, OkHttp client
 * and Moshi unchanged to EvtaVioNetworkModule.INSTANCE.provideRetrofit, and
 * checkNotNullFromProvides turns a null result into an exception instead of returning it.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

import api.gateway.ApiGatewayConfiguration;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

public abstract class TicketModule implements Factory {

    public static Retrofit provideTicket(
            ApiGatewayConfiguration apiGatewayConfiguration,
            OkHttpClient okHttpClient,
            Moshi moshi
    ) {
        return Preconditions.checkNotNullFromProvides(EvtaVioNetworkModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }

}
