package app.drawinfo3;

import w8.t_2;

public abstract class StoreProvider implements Fn.d_2 {
   /**
    * Returns whatever DrawInfoApiFactory.createMoshi builds, cast to t_2.
    */
   public static t_2 provideStore() {
      return (t_2)Fn.c_2.c(DrawInfoApiFactory.INSTANCE.createMoshi());
   }
}
