package app.api;

import w8.t_2;

public abstract class ApiClientLocator implements Fn.d_2 {

   /**
    * Returns NetworkModule.createMoshi passed through Fn.c_2.c and cast to t_2.
    */
   public static t_2 provideMoshi() {
      return (t_2) Fn.c_2.c(NetworkModule.INSTANCE.createMoshi());
   }
}
