/*
 * Builds the Retrofit instance from the gateway configuration, the OkHttp client and Moshi by
 * delegating to NetworkModule; Dagger's provides check throws NullPointerException rather than
 * handing out a null Retrofit.
 */
package app.api;

import retrofit2.Retrofit;

import api.gateway.ApiGatewayConfiguration;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

public abstract class SessionLocator implements dagger.internal.Factory {

   /**
    * Combines gateway config, client and Moshi via NetworkModule.createRetrofit.
    */
   public static Retrofit provideRetrofit(
      ApiGatewayConfiguration config,
      OkHttpClient okHttpClient,
      Moshi moshi
   ) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createRetrofit(config, okHttpClient, moshi));
   }
}
