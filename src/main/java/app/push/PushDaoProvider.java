package app.push;

import cz.garrimex.loterie.settings.db.push.PushConfigDao;

import cz.garrimex.loterie.settings.db.push.PushDatabase;

// Dependency provider for providing push-related DAOs
public abstract class PushDaoProvider implements dagger.internal.Factory {

    public static PushConfigDao providePushDao(PushDatabase database) {
        // Get the PushModule instance
        PushModule module = PushModule.INSTANCE;

        // The database is forwarded unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStoreDao(database));
    }
}
