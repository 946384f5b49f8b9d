package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.di.SoftInfoListener;
import app.gaming.alerts.HomeViewModel;

public abstract class SoftInfoListenerProvider implements d_2 {

    /**
     * Passes the home view model to provideNavigationQueueAdapter; the result must be a
     * SoftInfoListener.
     */
    public static SoftInfoListener provide(HomeViewModel homeViewModel) {
        return (SoftInfoListener) c_2.c(AppModule.instance.provideNavigationQueueAdapter(homeViewModel));
    }
}
