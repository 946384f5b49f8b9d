/*
 * Stateless singleton that builds the coroutine objects the Dagger providers hand out.
 */
package app.di7;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ProviderModule {
   public static final ProviderModule INSTANCE = new ProviderModule();

   private ProviderModule() {
   }

   public final CoroutineScope createScope() {
      // A SupervisorJob with no parent, so one failing child coroutine does not cancel its
      // siblings in this scope.
      return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
   }

   public final DispatcherSet createConfig() {
      // Dispatchers are passed as IO, Main, Default and Unconfined, and must match DispatcherSet's
      // parameter order.
      return new DispatcherSet(Dispatchers.getIO(), Dispatchers.getMain(), Dispatchers.getDefault(), Dispatchers.getUnconfined());
   }
}
