/*
 * Supplies RemoteSource for Dagger from a UserSyncRepository, through provideUserAuthAdapter on
 * the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.ids.UserSyncRepository;
import app.remote.RemoteSource;

public abstract class RemoteSourceProvider implements Factory {

    public static RemoteSource provide(UserSyncRepository userSyncRepository) {
        // A null result throws.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideUserAuthAdapter(userSyncRepository));
    }
}
