package app.drawinfo3;

import Ys.K_2;

public abstract class ClientProvider implements dagger.internal.Factory {
   /**
    * Builds the API from the given repository; nothing is cached in this class.
    */
   public static DrawInfoApi provideClient(K_2 repository) {
      return (DrawInfoApi)dagger.internal.Preconditions.checkNotNullFromProvides(DrawInfoApiFactory.INSTANCE.createApi(repository));
   }
}
