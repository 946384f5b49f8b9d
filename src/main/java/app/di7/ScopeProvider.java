/*
 * Dagger factory method. Every call builds a new supervisor-backed CoroutineScope, and a null
 * result is rejected.
 */
package app.di7;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopeProvider implements dagger.internal.Factory {
   public static CoroutineScope provideScope() {
      return dagger.internal.Preconditions.checkNotNullFromProvides(ProviderModule.INSTANCE.createScope());
   }
}
