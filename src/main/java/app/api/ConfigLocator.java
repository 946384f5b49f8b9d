package app.api;

import Ys.K_2;

public abstract class ConfigLocator implements dagger.internal.Factory {

   /**
    * Passes retrofit to NetworkModule.createApi; the result is cast to TalsavoApi.
    */
   public static TalsavoApi provideTalsavoApi(K_2 retrofit) {
      return (TalsavoApi) dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createApi(retrofit));
   }
}
