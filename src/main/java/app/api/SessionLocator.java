package app.api;

import Ys.K_2;

import api.gateway.ApiGatewayConfiguration;

import fs.z_2;

import w8.t_2;

public abstract class SessionLocator implements dagger.internal.Factory {

   /**
    * Combines gateway config, client and t_2 via NetworkModule.createRetrofit, cast to K_2.
    */
   public static K_2 provideRetrofit(
      ApiGatewayConfiguration config,
      z_2 okHttpClient,
      t_2 moshi
   ) {
      return (K_2) dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createRetrofit(config, okHttpClient, moshi));
   }
}
