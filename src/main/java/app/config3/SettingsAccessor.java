package app.config3;

import com.squareup.moshi.Moshi;

public abstract class SettingsAccessor implements dagger.internal.Factory {

    /**
     * This returns RemoteConfigModule.createMoshi's result after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static Moshi getSettings() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.createMoshi());
    }

}
