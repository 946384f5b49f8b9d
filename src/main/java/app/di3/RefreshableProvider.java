package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.gaming.alerts.HomeViewModel;
import app.ids.Refreshable;

public abstract class RefreshableProvider implements Factory {

    /**
     * Passes the home view model to provideNavigationQueue; the result is cast to Refreshable.
     */
    public static Refreshable provide(HomeViewModel homeViewModel) {
        return (Refreshable) Preconditions.checkNotNullFromProvides(AppModule.instance.provideNavigationQueue(homeViewModel));
    }
}
