package app.di7;

import zr.P_2;

public abstract class ScopeProvider implements dagger.internal.Factory {
   /**
    * Delegates to the shared ProviderModule instance and holds no scope itself.
    */
   public static P_2 provideScope() {
      return (P_2)dagger.internal.Preconditions.checkNotNullFromProvides(ProviderModule.INSTANCE.createScope());
   }
}
