package app.drawinfo3;

import Ys.K_2;

import api.gateway.ApiGatewayConfiguration;

import fs.z_2;

import w8.t_2;

public abstract class RepositoryProvider implements dagger.internal.Factory {
   /**
    * Combines gateway, client and store into the K_2 that provideClient takes.
    */
   public static K_2 provideRepository(ApiGatewayConfiguration gateway, z_2 client, t_2 store) {
      return (K_2)dagger.internal.Preconditions.checkNotNullFromProvides(DrawInfoApiFactory.INSTANCE.createRetrofit(gateway, client, store));
   }
}
