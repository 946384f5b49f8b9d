package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import Ys.K_2;

import api.gateway.ApiGatewayConfiguration;

import fs.z_2;

import w8.t_2;

public abstract class TicketModule implements Factory {

    public static K_2 provideTicket(
            ApiGatewayConfiguration apiGatewayConfiguration,
            z_2 okHttpClient,
            t_2 moshi
    ) {
        // Delegates to the shared network module with gateway configuration, HTTP client and
        // Moshi, in that order.
        return Preconditions.checkNotNullFromProvides(EvtaVioNetworkModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }

}
