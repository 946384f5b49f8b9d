/*
 * Builds the TalsavoApi from a given Retrofit through NetworkModule, and Dagger's provides check
 * throws NullPointerException on a null result.
 */
package app.api;

import retrofit2.Retrofit;

public abstract class ConfigLocator implements dagger.internal.Factory {

   /**
    * Passes retrofit to NetworkModule.createApi.
    */
   public static TalsavoApi provideTalsavoApi(Retrofit retrofit) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createApi(retrofit));
   }
}
