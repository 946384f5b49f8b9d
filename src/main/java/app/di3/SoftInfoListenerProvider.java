/*
 * Supplies SoftInfoListener for Dagger from a HomeViewModel, through provideNavigationQueueAdapter
 * on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.di.SoftInfoListener;
import app.gaming.alerts.HomeViewModel;

public abstract class SoftInfoListenerProvider implements Factory {

    public static SoftInfoListener provide(HomeViewModel homeViewModel) {
        // A null result throws.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideNavigationQueueAdapter(homeViewModel));
    }
}
