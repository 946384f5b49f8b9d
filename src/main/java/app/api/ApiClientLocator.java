package app.api;

import w8.t_2;

public abstract class ApiClientLocator implements dagger.internal.Factory {

   /**
    * Returns NetworkModule.createMoshi passed through Preconditions.checkNotNullFromProvides and cast to t_2.
    */
   public static t_2 provideMoshi() {
      return (t_2) dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createMoshi());
   }
}
