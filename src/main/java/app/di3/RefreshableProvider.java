/*
 * Supplies Refreshable for Dagger from a HomeViewModel; SoftInfoListenerProvider takes the same
 * input.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.gaming.alerts.HomeViewModel;
import app.ids.Refreshable;

public abstract class RefreshableProvider implements Factory {

    /**
     * Passes the home view model to provideNavigationQueue.
     */
    public static Refreshable provide(HomeViewModel homeViewModel) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideNavigationQueue(homeViewModel));
    }
}
