package app.config3;

public abstract class RemoteConfigAccessor implements Fn.d_2 {

    /**
     * Each call delegates to RemoteConfigModule.createRemoteConfig with the given configuration.
     */
    public static com.google.firebase.remoteconfig.a_2 getRemoteConfig(RemoteConfigConfiguration config) {
        return (com.google.firebase.remoteconfig.a_2) Fn.c_2.c(RemoteConfigModule.INSTANCE.createRemoteConfig(config));
    }

}
