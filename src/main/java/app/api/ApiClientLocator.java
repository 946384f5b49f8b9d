package app.api;

import com.squareup.moshi.Moshi;

public abstract class ApiClientLocator implements dagger.internal.Factory {

   /**
    * Returns NetworkModule.createMoshi passed through Preconditions.checkNotNullFromProvides and cast to Moshi.
    */
   public static Moshi provideMoshi() {
      return (Moshi) dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createMoshi());
   }
}
