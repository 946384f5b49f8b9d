/*
 * provideProfile gets the offer service by passing the Retrofit instance to
 * EvtaVioNetworkModule.INSTANCE, and checkNotNullFromProvides throws rather than return a null
 * service.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class ProfileModule implements Factory {

    public static EvtaVioOfferService provideProfile(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(EvtaVioNetworkModule.INSTANCE.provideEvtaVioService(retrofit));
    }

}
