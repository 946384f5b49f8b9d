package app.di7;

import zr.P_2;
import zr.Q_2;
import zr.Y0_2;
import zr.g0_2;

public final class ProviderModule {
   /**
    * Stateless singleton; createConfig builds a new DispatcherSet on every call.
    */
   public static final ProviderModule INSTANCE = new ProviderModule();

   private ProviderModule() {
   }

   public final P_2 createScope() {
      return Q_2.a(Y0_2.b(null, 1, null));
   }

   public final DispatcherSet createConfig() {
      return new DispatcherSet(g0_2.b(), g0_2.c(), g0_2.a(), g0_2.d());
   }
}
