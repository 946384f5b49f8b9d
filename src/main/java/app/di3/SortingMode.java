package app.di3;

import Fn.c_2;
import Fn.d_2;
import api2.GameDependencies;
import app.ids.UserSyncRepository;

public abstract class SortingMode implements d_2 {

    /**
     * Supplies GameDependencies by passing the user sync repository to provideUserDataSource.
     */
    public static GameDependencies provide(UserSyncRepository userSyncRepository) {
        return (GameDependencies) c_2.c(AppModule.instance.provideUserDataSource(userSyncRepository));
    }
}
