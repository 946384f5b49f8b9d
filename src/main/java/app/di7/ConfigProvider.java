/*
 * Dagger factory method that builds a fresh DispatcherSet on each call and rejects a null result
 * through checkNotNullFromProvides.
 */
package app.di7;

public abstract class ConfigProvider implements dagger.internal.Factory {
   public static DispatcherSet provideConfig() {
      return dagger.internal.Preconditions.checkNotNullFromProvides(ProviderModule.INSTANCE.createConfig());
   }
}
