package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.ids.UserSyncRepository;
import app.bridge.ValueProvider;

public abstract class ContentViewModel implements d_2 {

    /**
     * Supplies a ValueProvider by passing the user sync repository to provideUserSessionAdapter.
     */
    public static ValueProvider provide(UserSyncRepository userSyncRepository) {
        return (ValueProvider) c_2.c(AppModule.instance.provideUserSessionAdapter(userSyncRepository));
    }
}
