package app.di.factories;

import restclient.Retrofit;

import inject.Injection;
import inject.ProvisionFactory;

public abstract class ResponseFactory implements ProvisionFactory {
    /**
     * Builds the CylalixApiService from the given Retrofit through SyndicateApiModule.INSTANCE.
     */
    public static CylalixApiService create(Retrofit retrofit) {
        return ((CylalixApiService)(Injection.checkNotNull(SyndicateApiModule.INSTANCE.createCylalixService(retrofit))));
    }
}
