package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.ids.UserSyncRepository;
import app.remote.RemoteSource;

public abstract class RemoteSourceProvider implements d_2 {

    /**
     * Passes the user sync repository to provideUserAuthAdapter; the result must be a
     * RemoteSource.
     */
    public static RemoteSource provide(UserSyncRepository userSyncRepository) {
        return (RemoteSource) c_2.c(AppModule.instance.provideUserAuthAdapter(userSyncRepository));
    }
}
