/*
 * Dagger factory with no inputs. checkNotNullFromProvides throws instead of passing a null Moshi
 * on to its dependents.
 */
package app.drawinfo3;

import com.squareup.moshi.Moshi;

public abstract class StoreProvider implements dagger.internal.Factory {
   /**
    * Returns whatever DrawInfoApiFactory.createMoshi builds.
    */
   public static Moshi provideStore() {
      return dagger.internal.Preconditions.checkNotNullFromProvides(DrawInfoApiFactory.INSTANCE.createMoshi());
   }
}
