/*
 * Supplies the SignalrJwtApi by asking the SignalrApiModule singleton to build it from the given
 * Retrofit, and rejects a null result.
 */
package app.network.factory;

import retrofit2.Retrofit;

public abstract class ClientFactory implements dagger.internal.Factory {

    public static SignalrJwtApi create(Retrofit retrofit) {

        SignalrApiModule module = SignalrApiModule.INSTANCE;

        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideSignalrJwtApi(retrofit)
        );
    }

}
