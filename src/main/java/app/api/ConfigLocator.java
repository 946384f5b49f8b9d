package app.api;

import Ys.K_2;

public abstract class ConfigLocator implements Fn.d_2 {

   /**
    * Passes retrofit to NetworkModule.createApi; the result is cast to TalsavoApi.
    */
   public static TalsavoApi provideTalsavoApi(K_2 retrofit) {
      return (TalsavoApi) Fn.c_2.c(NetworkModule.INSTANCE.createApi(retrofit));
   }
}
