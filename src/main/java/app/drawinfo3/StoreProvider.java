package app.drawinfo3;

import w8.t_2;

public abstract class StoreProvider implements dagger.internal.Factory {
   /**
    * Returns whatever DrawInfoApiFactory.createMoshi builds, cast to t_2.
    */
   public static t_2 provideStore() {
      return (t_2)dagger.internal.Preconditions.checkNotNullFromProvides(DrawInfoApiFactory.INSTANCE.createMoshi());
   }
}
