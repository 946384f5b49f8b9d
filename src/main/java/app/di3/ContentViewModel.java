/*
 * Supplies ValueProvider for Dagger by handing the user sync repository to
 * provideUserSessionAdapter on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.ids.UserSyncRepository;
import app.bridge.ValueProvider;

public abstract class ContentViewModel implements Factory {

    public static ValueProvider provide(UserSyncRepository userSyncRepository) {
        // The result is cast to ValueProvider only after the null check.
        return (ValueProvider) Preconditions.checkNotNullFromProvides(AppModule.instance.provideUserSessionAdapter(userSyncRepository));
    }
}
