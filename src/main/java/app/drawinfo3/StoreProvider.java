package app.drawinfo3;

import com.squareup.moshi.Moshi;

public abstract class StoreProvider implements dagger.internal.Factory {
   /**
    * Returns whatever DrawInfoApiFactory.createMoshi builds, cast to Moshi.
    */
   public static Moshi provideStore() {
      return (Moshi)dagger.internal.Preconditions.checkNotNullFromProvides(DrawInfoApiFactory.INSTANCE.createMoshi());
   }
}
