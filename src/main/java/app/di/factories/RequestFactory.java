/*
 * Supplies the Retrofit that SyndicateApiModule.INSTANCE.buildRetrofit builds from the gateway
 * configuration, HTTP client and Moshi it receives, and passes the result through
 * Injection.checkNotNull before the cast.
 */
package app.di.factories;

import restclient.Retrofit;

import api.gateway.ApiGatewayConfiguration;

import httpclient.OkHttpClient;

import inject.Injection;
import inject.ProvisionFactory;

import json.Moshi;

public abstract class RequestFactory implements ProvisionFactory {
    public static Retrofit create(ApiGatewayConfiguration configuration, OkHttpClient client, Moshi moshi) {
        return ((Retrofit)(Injection.checkNotNull(SyndicateApiModule.INSTANCE.buildRetrofit(configuration, client, moshi))));
    }
}
