package app.api;

import retrofit2.Retrofit;

public abstract class ConfigLocator implements dagger.internal.Factory {

   /**
    * Passes retrofit to NetworkModule.createApi; the result is cast to TalsavoApi.
    */
   public static TalsavoApi provideTalsavoApi(Retrofit retrofit) {
      return (TalsavoApi) dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createApi(retrofit));
   }
}
