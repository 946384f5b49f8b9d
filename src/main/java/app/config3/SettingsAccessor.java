package app.config3;

import w8.t_2;

public abstract class SettingsAccessor implements dagger.internal.Factory {

    /**
     * This returns RemoteConfigModule.createMoshi's result after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static t_2 getSettings() {
        return (t_2) dagger.internal.Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.createMoshi());
    }

}
