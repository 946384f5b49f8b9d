/*
 * Provides the FirebaseRemoteConfig that RemoteConfigModule builds from a
 * RemoteConfigConfiguration, after Dagger's non-null check for provided values.
 */
package app.config3;

public abstract class RemoteConfigAccessor implements dagger.internal.Factory {

    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig(RemoteConfigConfiguration config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.createRemoteConfig(config));
    }

}
