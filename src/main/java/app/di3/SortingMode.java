/*
 * Supplies GameDependencies for Dagger from a UserSyncRepository, through provideUserDataSource on
 * the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api2.GameDependencies;
import app.ids.UserSyncRepository;

public abstract class SortingMode implements Factory {

    public static GameDependencies provide(UserSyncRepository userSyncRepository) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideUserDataSource(userSyncRepository));
    }
}
