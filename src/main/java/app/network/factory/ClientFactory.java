package app.network.factory;

import Ys.K_2;

public abstract class ClientFactory implements dagger.internal.Factory {

    /**
     * Creates the SignalrJwtApi from a prebuilt retrofit instance through the module singleton.
     */
    public static SignalrJwtApi create(K_2 retrofit) {

        SignalrApiModule module = SignalrApiModule.INSTANCE;

        return (SignalrJwtApi) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideSignalrJwtApi(retrofit)
        );
    }

}
