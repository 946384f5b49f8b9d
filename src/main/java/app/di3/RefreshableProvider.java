package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.gaming.alerts.HomeViewModel;
import app.ids.Refreshable;

public abstract class RefreshableProvider implements d_2 {

    /**
     * Passes the home view model to provideNavigationQueue; the result is cast to Refreshable.
     */
    public static Refreshable provide(HomeViewModel homeViewModel) {
        return (Refreshable) c_2.c(AppModule.instance.provideNavigationQueue(homeViewModel));
    }
}
