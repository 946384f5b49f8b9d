package app.push;

import android.content.Context;

import cz.garrimex.loterie.settings.db.push.PushDatabase;

// Dependency module for provision of the push database implementation
public abstract class PushDatabaseProvider implements dagger.internal.Factory {

    public static PushDatabase providePushDatabase(Context context) {
        // Get the push database from the PushModule
        PushModule pushModule = PushModule.INSTANCE;

        // The context is forwarded as given.
        return dagger.internal.Preconditions.checkNotNullFromProvides(pushModule.provideStoreDatabase(context));
    }
}
