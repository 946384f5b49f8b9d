/*
 * Turns a Retrofit instance into the BetsApi service through NetworkModule.provideApiService,
 * throwing on a null result.
 */
package app.bridge;

import app.evtavio.api.BetsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ConverterBridge implements Factory {

    public static BetsApi convert(Retrofit retrofit) {
        NetworkModule module = NetworkModule.INSTANCE;
        return Preconditions.checkNotNullFromProvides(module.provideApiService(retrofit));
    }
}
