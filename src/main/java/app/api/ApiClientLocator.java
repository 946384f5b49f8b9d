/*
 * Supplies the Moshi instance built by NetworkModule for Dagger, throwing NullPointerException if
 * the module returns null.
 */
package app.api;

import com.squareup.moshi.Moshi;

public abstract class ApiClientLocator implements dagger.internal.Factory {

   /**
    * Returns NetworkModule.createMoshi passed through Preconditions.checkNotNullFromProvides.
    */
   public static Moshi provideMoshi() {
      return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createMoshi());
   }
}
