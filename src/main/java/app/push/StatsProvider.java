/*
 * Provides a PushSettingsRepository by passing a PushRepository to providePushRepository on
 * PushModule.INSTANCE.
 */
package app.push;

import app.lottery.push.PushSettingsRepository;

public abstract class StatsProvider implements dagger.internal.Factory {

    public static PushSettingsRepository provideStats(PushRepository repo) {
        PushModule pushModule = PushModule.INSTANCE;

        // Null fails the not-null check first. A non-null result of another type throws
        // ClassCastException at the cast.
        PushSettingsRepository result = (PushSettingsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(pushModule.providePushRepository(repo));

        return result;
    }
}
