package app.providers;

import api.gateway.ApiGatewayConfiguration;

import fs.z_2;

import w8.t_2;

import Ys.K_2;

abstract public  class RequestProvider implements dagger.internal.Factory {

    /**
     * All three dependencies are forwarded in the same order to createRetrofit. The result is cast
     * to K_2.
     */
    public static K_2 provideRequest(ApiGatewayConfiguration apiGatewayConfiguration,
            z_2 okHttpClient, t_2 moshi) {
        return (K_2) dagger.internal.Preconditions.checkNotNullFromProvides(
                MelveDorModule.INSTANCE.createRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
