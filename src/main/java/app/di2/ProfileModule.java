package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import Ys.K_2;

public abstract class ProfileModule implements Factory {

    public static EvtaVioOfferService provideProfile(K_2 retrofit) {
        // The service comes from the shared network module, built on the given Retrofit.
        return Preconditions.checkNotNullFromProvides(EvtaVioNetworkModule.INSTANCE.provideEvtaVioService(retrofit));
    }

}
