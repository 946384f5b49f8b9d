/*
 * Supplies ComponentProvider for Dagger from the auto-login manager through the shared AppModule
 * instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.di.ComponentProvider;
import app.login.AutoLoginManager;

public abstract class ComponentProviderProvider implements Factory {

    /**
     * Passes the login manager to provideAccountFetcher.
     */
    public static ComponentProvider provide(AutoLoginManager autoLoginManager) {
        // Throws NullPointerException if provideAccountFetcher returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAccountFetcher(autoLoginManager));
    }
}
