package app.drawinfo3;

import retrofit2.Retrofit;

import api.gateway.ApiGatewayConfiguration;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

public abstract class RepositoryProvider implements dagger.internal.Factory {
   /**
    * Combines gateway, client and store into the Retrofit that provideClient takes.
    */
   public static Retrofit provideRepository(ApiGatewayConfiguration gateway, OkHttpClient client, Moshi store) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(DrawInfoApiFactory.INSTANCE.createRetrofit(gateway, client, store));
   }
}
