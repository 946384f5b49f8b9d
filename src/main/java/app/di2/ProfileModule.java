package app.di2;

import Fn.c_2;
import Fn.d_2;

import Ys.K_2;

public abstract class ProfileModule implements d_2 {

    public static EvtaVioOfferService provideProfile(K_2 retrofit) {
        // The service comes from the shared network module, built on the given Retrofit.
        return c_2.c(EvtaVioNetworkModule.INSTANCE.provideEvtaVioService(retrofit));
    }

}
