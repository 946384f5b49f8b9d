package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.di.ComponentProvider;
import app.login.AutoLoginManager;

public abstract class ComponentProviderProvider implements d_2 {

    /**
     * Passes the login manager to provideAccountFetcher and casts the result to ComponentProvider.
     */
    public static ComponentProvider provide(AutoLoginManager autoLoginManager) {
        return (ComponentProvider) c_2.c(AppModule.instance.provideAccountFetcher(autoLoginManager));
    }
}
