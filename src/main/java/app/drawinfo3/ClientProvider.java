/*
 * Dagger factory that turns the injected Retrofit into a DrawInfoApi through DrawInfoApiFactory
 * and fails on a null result.
 */
package app.drawinfo3;

import retrofit2.Retrofit;

public abstract class ClientProvider implements dagger.internal.Factory {
   public static DrawInfoApi provideClient(Retrofit repository) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(DrawInfoApiFactory.INSTANCE.createApi(repository));
   }
}
