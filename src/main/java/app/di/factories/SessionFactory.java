/*
 * Supplies the SyndicateNotificationApi that SyndicateApiModule.INSTANCE.createScapiService builds
 * from a gateway configuration and an HTTP client alone, with no Moshi argument, checked by
 * Injection.checkNotNull.
 */
package app.di.factories;

import api.gateway.ApiGatewayConfiguration;

import httpclient.OkHttpClient;

import inject.Injection;
import inject.ProvisionFactory;

public abstract class SessionFactory implements ProvisionFactory {
    public static SyndicateNotificationApi create(ApiGatewayConfiguration configuration, OkHttpClient client) {
        return ((SyndicateNotificationApi)(Injection.checkNotNull(SyndicateApiModule.INSTANCE.createScapiService(configuration, client))));
    }
}
