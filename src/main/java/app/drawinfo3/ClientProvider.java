package app.drawinfo3;

import Ys.K_2;

public abstract class ClientProvider implements Fn.d_2 {
   /**
    * Builds the API from the given repository; nothing is cached in this class.
    */
   public static DrawInfoApi provideClient(K_2 repository) {
      return (DrawInfoApi)Fn.c_2.c(DrawInfoApiFactory.INSTANCE.createApi(repository));
   }
}
