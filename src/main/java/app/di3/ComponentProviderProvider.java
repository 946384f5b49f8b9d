package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.di.ComponentProvider;
import app.login.AutoLoginManager;

public abstract class ComponentProviderProvider implements Factory {

    /**
     * Passes the login manager to provideAccountFetcher and casts the result to ComponentProvider.
     */
    public static ComponentProvider provide(AutoLoginManager autoLoginManager) {
        return (ComponentProvider) Preconditions.checkNotNullFromProvides(AppModule.instance.provideAccountFetcher(autoLoginManager));
    }
}
