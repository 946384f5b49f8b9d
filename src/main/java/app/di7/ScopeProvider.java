package app.di7;

import zr.P_2;

public abstract class ScopeProvider implements Fn.d_2 {
   /**
    * Delegates to the shared ProviderModule instance and holds no scope itself.
    */
   public static P_2 provideScope() {
      return (P_2)Fn.c_2.c(ProviderModule.INSTANCE.createScope());
   }
}
